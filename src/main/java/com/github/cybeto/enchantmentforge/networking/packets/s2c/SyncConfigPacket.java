/*
 * Carries a config map as one JSON string. encode turns the map into JSON with a shared Gson and
 * writes it with m_130070_. decode reads the string with m_130277_ and parses it back into a map.
 */
package com.github.cybeto.enchantmentforge.networking.packets.s2c;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public class SyncConfigPacket {
    public static final ResourceLocation ID =
            ResourceLocation.m_214293_("enchantmentforge", "sync_config");

    private static final Gson GSON = new Gson();

    private final Map<String, Object> config;

    public SyncConfigPacket(Map<String, Object> config) {
        this.config = config;
    }

    public void encode(FriendlyByteBuf buf) {
        String json = GSON.toJson(config);
        buf.m_130070_(json);
    }

    public static SyncConfigPacket decode(FriendlyByteBuf buf) {
        String json = buf.m_130277_();
        // Parsing into a raw HashMap leaves the value types to Gson, which reads every JSON number
        // as a Double, so 5 comes back as 5.0.
        Map<String, Object> config = GSON.fromJson(json, HashMap.class);
        return new SyncConfigPacket(config);
    }

    public Map<String, Object> getConfig() {
        return config;
    }
}
