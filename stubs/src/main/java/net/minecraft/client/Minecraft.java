// Stand-in for Minecraft: the client. It holds the player, level and screen, opens menu screens
// through the registered factories, ticks, and passes frames, clicks and scrolls to the screen.
package net.minecraft.client;

import dev.architectury.registry.menu.MenuRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    public final Font font = new Font();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public int width = 427;
    public int height = 240;
    private final MinecraftServer server;

    public Minecraft(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    public void connect(ServerPlayer player) {
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_, player.m_20148_(), player.m_6302_());
    }

    public void receiveRecipes(FriendlyByteBuf buf) {
        int count = buf.m_130242_();
        for (int i = 0; i < count; i++) {
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(buf.m_130281_());
            f_91073_.m_7465_().add(serializer.m_8005_(buf.m_130281_(), buf));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openMenu(MenuType<?> type, int containerId, Component title) {
        AbstractContainerMenu menu = type.create(containerId, f_91074_.getInventory());
        f_91074_.f_36096_ = menu;
        MenuRegistry.ScreenFactory factory = MenuRegistry.getScreenFactory(type);
        if (factory != null) setScreen(factory.create(menu, f_91074_.getInventory(), title));
    }

    /**
     * Swaps the screen without calling removed() on the old one, and null stays null, unlike the
     * game, which may open the title or death screen.
     */
    public void setScreen(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public void tick() {
        if (f_91074_ != null) f_91074_.f_19797_++;
        if (f_91080_ != null) f_91080_.tick();
    }

    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        if (f_91080_ != null) f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    /**
     * Passes the coordinates straight to the screen as a left click in GUI units, where the game
     * first scales window pixels by the GUI scale.
     */
    public boolean mouseClicked(double x, double y) {
        return f_91080_ != null && f_91080_.mouseClicked(x, y, 0);
    }

    public boolean mouseScrolled(double x, double y, double delta) {
        return f_91080_ != null && f_91080_.m_6050_(x, y, delta);
    }
}
