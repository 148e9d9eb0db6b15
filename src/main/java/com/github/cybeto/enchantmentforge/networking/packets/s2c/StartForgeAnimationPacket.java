/*
 * Empty packet with ID enchantmentforge:start_forge_animation. write adds no bytes and the buffer
 * constructor reads none, so the two sides match.
 */
package com.github.cybeto.enchantmentforge.networking.packets.s2c;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public record StartForgeAnimationPacket() {
    public static final ResourceLocation ID = ResourceLocation.m_214293_("enchantmentforge", "start_forge_animation");

    public StartForgeAnimationPacket(FriendlyByteBuf buf) {
        this();
    }

    public void write(FriendlyByteBuf buf) {
    }
}
