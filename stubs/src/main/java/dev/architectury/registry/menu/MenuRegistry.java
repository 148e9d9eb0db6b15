// Stand-in for Architectury: keeps the screen factory of each menu type for the client.
package dev.architectury.registry.menu;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuRegistry {
    private static final Map<MenuType<?>, ScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    private MenuRegistry() {
    }

    public static <H extends AbstractContainerMenu, S extends Screen> void registerScreenFactory(MenuType<? extends H> type, ScreenFactory<H, S> factory) {
        // A repeat registration for the same menu type replaces the earlier factory here, whereas
        // the game's screen registry throws on a duplicate.
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <H extends AbstractContainerMenu> ScreenFactory<H, ?> getScreenFactory(MenuType<?> type) {
        return (ScreenFactory<H, ?>) FACTORIES.get(type);
    }

    @FunctionalInterface
    public interface ScreenFactory<H extends AbstractContainerMenu, S extends Screen> {
        S create(H menu, Inventory inventory, Component title);
    }
}
