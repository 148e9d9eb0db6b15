package com.github.cybeto.enchantmentforge;

import com.github.cybeto.enchantmentforge.blocks.entitys.ForgeTableBlockEntity;
import com.github.cybeto.enchantmentforge.commands.TakeExpLevelCommand;
import com.github.cybeto.enchantmentforge.config.CommonConfig;
import com.github.cybeto.enchantmentforge.config.ConfigHelper;
import com.github.cybeto.enchantmentforge.config.ConfigReader;
import com.github.cybeto.enchantmentforge.forgeregistry.BlockRegistry;
import com.github.cybeto.enchantmentforge.forgeregistry.Register;
import com.github.cybeto.enchantmentforge.forgeregistry.ScreenHandlersRegistry;
import com.github.cybeto.enchantmentforge.networking.eventhandler.ConfigSyncHandler;
import com.github.cybeto.enchantmentforge.networking.packets.c2s.OnCraftButtonPressedPacket;
import com.github.cybeto.enchantmentforge.networking.packets.s2c.SendFailMessageToClientsOverlay;
import com.github.cybeto.enchantmentforge.networking.packets.s2c.StartForgeAnimationPacket;
import com.github.cybeto.enchantmentforge.networking.packets.s2c.SyncConfigPacket;
import com.github.cybeto.enchantmentforge.screens.ForgeScreen;
import com.github.cybeto.enchantmentforge.screens.handlers.ForgeScreenHandler;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.registry.client.rendering.RenderTypeRegistry;
import dev.architectury.registry.menu.MenuRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The central class for the Enchantment Forge Mod.
 * <p>
 * This class handles the setup and registration of everything, including
 * blocks, entities, screens, and packets. It is the entry point for all client
 * and server specific setup.
 *
 */
public final class Enchantmentforge {

	/**
	 * The unique identifier for this mod. Used for registering resources,
	 * creating ResourceLocations, and more.
	 */
	public static final String MOD_ID = "enchantmentforge";

	/**
	 * The main initialization method for the mod, a.k.a the common server and
	 * client-side setup.
	 * <p>
	 * This method is responsible for:
	 * <ul>
	 * <li>Registering all blocks, items, and other entities via the {@link Register}
	 * class.</li>
	 * <li>Setting up server-side packet receivers.</li>
	 * <li>Generating the server configuration file on startup.</li>
	 * <li>Initializing config syncing and commands.</li>
	 * </ul>
	 */
	public static void init() {
		// Register all blocks, items, blockentities and menus.
		Register.register();

		// Register a receiver for the "OnCraftButtonPressedPacket" sent from the
		// client. This is the crux of the crafting mechanic.
		NetworkManager.registerReceiver(NetworkManager.Side.C2S, OnCraftButtonPressedPacket.ID, (buf, ctx) -> {
			// The packet arrives on the network thread; the menu and the table are touched only on
			// the server thread, so the work is queued there.
			ctx.queue(() -> {
				// Only a ServerPlayer can own the forge menu; any other player type is ignored.
				if (ctx.getPlayer() instanceof ServerPlayer player) {
					// The packet carries no position. The target table comes only from the sender's
					// current menu, so a packet sent with any other menu open does nothing.
					if (player.f_36096_ instanceof ForgeScreenHandler handler) {
						ConfigHelper.debug("Server Received OnCraftButtonPressedPacket");
						// Get the BlockEntity associated with the screen for easy access.
						ForgeTableBlockEntity entity = handler.getBlockEntity();
						// A repeat press needs no guard here, because startCraft itself ignores
						// presses while a craft is pending.
						if (entity != null) {
							// If the entity exists, process the startCraft function we will have in the
							// BlockEntity.
							entity.startCraft();
						}
					}
				}
			});
		});
		// Generate the config file.
		// This lets admins and players configure how they want the game to be.
		CommonConfig.generateConfig(Platform.getConfigFolder().resolve("enchantmentforge/config.yml"));

		// These run after generateConfig, so they start only once the config file has been
		// written.
		ConfigSyncHandler.handle();
		TakeExpLevelCommand.init();
	}

	/**
	 * The client-side initialization method for the mod.
	 * <p>
	 * This method is annotated with `@OnlyIn(Dist.CLIENT)` and is only called on
	 * the physical client. It handles all client-specific setup, such as:
	 * <ul>
	 * <li>Registering screen factories to link menus to GUI screens.</li>
	 * <li>Setting up render types for custom blocks.</li>
	 * <li>Registering client-side packet receivers.</li>
	 * </ul>
	 */
	@OnlyIn(Dist.CLIENT)
	public static void initClient() {
		// Register the ForgeScreen with its corresponding menu handler.
		MenuRegistry.registerScreenFactory(ScreenHandlersRegistry.FORGE_SCREEN_HANDLER.get(),
				(menu, playerInventory, title) -> new ForgeScreen(menu, playerInventory, title));
		// Register the cutout render type for the Forge Table block.
		RenderTypeRegistry.register(RenderType.m_110457_(), BlockRegistry.FORGE_TABLE_BLOCK.get());
		// Register a client receiver for the StartForgeAnimationPacket. This packet is
		// sent from the server to trigger the animation.
		NetworkManager.registerReceiver(NetworkManager.Side.S2C, StartForgeAnimationPacket.ID, (buf, ctx) -> {
			// Screen work is queued onto the game thread. If the forge screen has closed by then,
			// the animation is skipped.
			ctx.queue(() -> {
				if (Minecraft.m_91087_().f_91080_ instanceof ForgeScreen screen) {
					ConfigHelper.debug("Client Received StartForgeAnimationPacket");
					screen.startAnimation();
				}
			});
		});

		NetworkManager.registerReceiver(NetworkManager.Side.S2C, SendFailMessageToClientsOverlay.ID, (buf, ctx) -> {
			// Both fields are read here, outside the queued task, in the order the packet writes
			// them: the flag first, then the text.
			boolean success = buf.readBoolean();
			String message = buf.m_130136_(32767);

			ctx.queue(() -> {
				// A true flag shows nothing. Only failures produce the overlay, and only while a
				// forge screen is open.
				if (!success) {
					if (Minecraft.m_91087_().f_91080_ instanceof ForgeScreen screen) {
						screen.showFailOverlay(Component.m_237113_(message), 600);
					}
				}
			});
		});

		// Register a client receiver for the SyncConfigPacket.
		// This packet is sent from the server to the client to sync the server's
		// configuration.
		NetworkManager.registerReceiver(NetworkManager.Side.S2C, SyncConfigPacket.ID, (buf, ctx) -> {
			// Unlike the other receivers, this one is not queued, so decoding and storing the
			// synced config happen on the receiving thread.
			SyncConfigPacket packet = SyncConfigPacket.decode(buf);
			ConfigReader.setSyncedConfig(packet.getConfig());
		});
	}
}
