// Stand-in for Minecraft: an item, with its stack size and creative tab.
package net.minecraft.world.item;

import dev.architectury.registry.registries.RegistrySupplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Item {
    private final int maxStackSize;
    private final RegistrySupplier<CreativeModeTab> tab;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.tab = properties.tab;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public CreativeModeTab getTab() {
        return tab == null ? null : tab.get();
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return "item." + id.getNamespace() + "." + id.m_135815_().replace('/', '.');
    }

    public static class Properties {
        private int maxStackSize = 64;
        private RegistrySupplier<CreativeModeTab> tab;

        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }

        /** Architectury's injected method: the tab is looked up when it is needed. */
        public Properties arch$tab(RegistrySupplier<CreativeModeTab> tab) {
            this.tab = tab;
            return this;
        }
    }
}
