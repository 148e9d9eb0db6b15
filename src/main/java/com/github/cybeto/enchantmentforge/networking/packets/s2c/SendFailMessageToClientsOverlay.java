/*
 * Holds only the ID enchantmentforge:crafting_feedback, and the private constructor stops anyone
 * from creating an instance.
 */
package com.github.cybeto.enchantmentforge.networking.packets.s2c;

import net.minecraft.resources.ResourceLocation;

public final class SendFailMessageToClientsOverlay {

    public static final ResourceLocation ID =
            ResourceLocation.m_214293_("enchantmentforge", "crafting_feedback");

    private SendFailMessageToClientsOverlay() {
    }
}
