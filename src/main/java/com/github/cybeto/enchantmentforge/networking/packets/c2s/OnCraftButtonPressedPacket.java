/*
 * Empty packet whose ID enchantmentforge:on_craft_button_pressed is its only content, because
 * write adds no bytes.
 */
package com.github.cybeto.enchantmentforge.networking.packets.c2s;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public record OnCraftButtonPressedPacket() {
    public static ResourceLocation ID = ResourceLocation.m_214293_("enchantmentforge", "on_craft_button_pressed");

    public void write(FriendlyByteBuf buf) {
    }

}
