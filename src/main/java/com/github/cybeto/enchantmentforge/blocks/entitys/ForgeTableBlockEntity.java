package com.github.cybeto.enchantmentforge.blocks.entitys;

import com.github.cybeto.enchantmentforge.config.ConfigHelper;
import com.github.cybeto.enchantmentforge.forgeregistry.EntityTypesRegistry;
import com.github.cybeto.enchantmentforge.forgeregistry.RecipeTypesRegistry;
import com.github.cybeto.enchantmentforge.inventories.ForgeTableInventory;
import com.github.cybeto.enchantmentforge.networking.packets.s2c.StartForgeAnimationPacket;
import com.github.cybeto.enchantmentforge.recipes.ForgeRecipe;
import com.github.cybeto.enchantmentforge.screens.handlers.ForgeScreenHandler;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The block entity for the Enchantment Forge Table.
 * <p>
 * This class holds the block's inventory and all logic related to the crafting
 * process. It handles tick-based progress, recipe matching, and screen
 * synchronization. The {@code MenuProvider} interface allows this entity to
 * create its own screen handler.
 */
public class ForgeTableBlockEntity extends BlockEntity implements MenuProvider {

	/**
	 * The inventory for the Forge Table.
	 */
	public ForgeTableInventory inventory = new ForgeTableInventory();
	/**
	 * The current crafting progress in ticks.
	 */
	private int progress = 0;
	/**
	 * The total ticks required to complete a craft.
	 */
	private int maxProgress = 0;
	/**
	 * A flag that is set to `true` when a craft is initiated and `false` when it
	 * completes.
	 */
	private boolean startCraft = false;
	/**
	 * A nullable {@code UUID} of the last player who interacted with the block.
	 */
	@Nullable
	private UUID lastPlayerId = null;
	/**
	 * A nullable signature of the tool in slot 0 to detect when it has been
	 * removed.
	 */
	@Nullable
	private String lastToolSignature = null;

	/**
	 * Constructor for ForgeTableBlockEntity.
	 *
	 * @param pos   The position of the block.
	 * @param state The state of the block.
	 */
	public ForgeTableBlockEntity(BlockPos pos, BlockState state) {
		super(EntityTypesRegistry.FORGE_TABLE_ENTITY_TYPE.get(), pos, state);
		// Set a callback to be fired when the inventory changes, specifically for
		// cancel on tool removal logic.
		inventory.setMarkDirtyCallback(this::onInventoryChanged);
		// The config may not be ready when the entity is built, so any Throwable falls back to 200
		// ticks. A configured value of 0 or less becomes 1.
		try {
			// Ensure a minimum of 1 tick.
			maxProgress = Math.max(1, getConfiguredTotalTickTime());
		} catch (Throwable t) {
			// Fallback default if config is unavailable for some reason.
			maxProgress = 200;
		}
	}

	/**
	 * With await-drain on, the configured time is doubled. For example, 100 configured gives 200
	 * ticks.
	 */
	private int getConfiguredTotalTickTime() {
		if (ConfigHelper.isAwaitDrain()) {
			return ConfigHelper.getTotalTickTime() * 2;
		}

		return ConfigHelper.getTotalTickTime();
	}

	/**
	 * Returns the display name of the block. This is displayed at the top of the
	 * GUI.
	 */
	@Override
	public Component m_5446_() {
		return Component.m_237115_("block.enchantmentforge.forge_table");
	}

	/**
	 * Creates the screen handler for the block (the server-side logic for the GUI).
	 * This method is called when the player opens the block's GUI.
	 *
	 * @param syncId          The synchronization ID.
	 * @param playerInventory The player's inventory.
	 * @param player          The player who opened the GUI.
	 * @return A new ForgeScreenHandler instance.
	 */
	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int syncId, Inventory playerInventory, Player player) {
		// While a craft is pending, another player opening the menu does not take over. The craft
		// keeps the player recorded before it started.
		if (player instanceof ServerPlayer serverPlayer && !startCraft) {
			// Store the player's UUID for later lookup.
			lastPlayerId = serverPlayer.m_20148_();
		}
		// Create and return the screen handler for the client-server sync. Store the
		// block entity for easy access.
		return new ForgeScreenHandler(syncId, playerInventory, inventory, properties, this);
	}

	/**
	 * The main server-side tick logic for the crafting process. This method is
	 * called every game tick.
	 * <p>
	 * This will check for valid ingredients, find a matching recipe, increment the
	 * progress, and finally craft the item when the progress is complete. It also
	 * sends the start animation packet to the client at the beginning of a craft.
	 *
	 * @param world        The server world.
	 * @param pos          The block's position.
	 * @param state        The block's state.
	 * @param blockEntity  The block entity instance.
	 */
	public static void tick(Level world, BlockPos pos, BlockState state, ForgeTableBlockEntity blockEntity) {
		// Only process on the server. The client-side logic is handled by the GUI.
		if (world.f_46443_)
			return;

		// Nothing runs until the craft button sets startCraft. Idle ticks return before any recipe
		// lookup.
		if (!blockEntity.startCraft)
			return;
		// Check if the inputs are valid (not air) for the first three slots.
		if (!blockEntity.hasValidInputs(blockEntity.inventory)) {
			// Every failed check clears both progress and the start flag, so the player must press
			// the button again.
			blockEntity.resetProgressIfNeeded();
			ConfigHelper.debug("Invalid Inputs");
			return;
		}

		// Find a recipe that matches the current inventory contents.
		Optional<ForgeRecipe> recipeOpt = world.m_7465_().m_44015_(RecipeTypesRegistry.FORGE_TYPE.get(),
				blockEntity.inventory, world);

		// If no recipe is found, reset the progress and exit.
		if (recipeOpt.isEmpty()) {
			blockEntity.resetProgressIfNeeded();
			ConfigHelper.debug("No Recipe Found");
			return;
		}

		// Resolve the last player who activated the table.
		ServerPlayer player = blockEntity.resolveLastPlayer(world);
		// The player must be online. If they have logged off, the pending craft is cancelled.
		if (player == null) {
			blockEntity.resetProgressIfNeeded();
			ConfigHelper.debug("No Player Found");
			return;
		}

		// A new craft is starting if the progress was previously 0.
		boolean starting = blockEntity.progress == 0;
		// Progress 0 marks the first tick of a craft. After this increment it is 1, so the
		// animation packet goes out only once per craft.
		blockEntity.progress++;

		// If a new craft is starting, send the animation packet to the client.
		if (starting) {
			ConfigHelper.debug("[Entity]Syncing Animation");
			// The packet is sent only while the player has some forge menu open. The craft
			// continues either way.
			if (player.f_36096_ instanceof ForgeScreenHandler) {
				// Create a new buffer and write the packet data to it.
				FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
				new StartForgeAnimationPacket().write(buf);

				// Send the packet from the server to the specific player's client.
				NetworkManager.sendToPlayer(player, StartForgeAnimationPacket.ID, buf);
			}
		}

		// If the progress bar is full, perform the actual crafting logic.
		if (blockEntity.progress >= blockEntity.maxProgress) {
			// This is reached on the tick where progress hits maxProgress, for example the 200th
			// pending tick when the time is 200. Slot 0 is captured before crafting so the result
			// can be compared with the old tool.
			ForgeRecipe recipe = recipeOpt.get();
			ItemStack existingToolStack = blockEntity.inventory.m_8020_(0);
			ItemStack result = recipe.craftWithRequirements(blockEntity.inventory, world.m_9598_(), player);

			// Reset progress.
			blockEntity.progress = 0;

			// Play a sound effect if the craft was successful.
			if (!result.m_41619_() && recipe.isSuccess()
					&& player.f_36096_ instanceof ForgeScreenHandler handler) {
				handler.craftSound(true);
			}

			// If the result differs from the original tool, store the new tool
			// signature.
			if (!ItemStack.m_41728_(existingToolStack, result)) {
				// The signature is refreshed from slot 0 after crafting, so later inventory checks
				// compare against the crafted tool.
				blockEntity.lastToolSignature = blockEntity.computeToolSignature();
			}
			blockEntity.m_6596_();
			// Cleared last: each craft consumes one button press, and the table idles until the
			// next press.
			blockEntity.startCraft = false;
		}
	}

	/**
	 * Flags the block entity to start a craft.
	 * This method is called when the player presses the craft button in the GUI.
	 * Making sure the variable {@code startCraft} only sets to true if it is truly
	 * already not running.
	 */
	public void startCraft() {
		// Repeat presses while a craft is pending are ignored and do not restart progress.
		if (startCraft) {
			ConfigHelper.debug("Already Starting Craft");
		} else {
			ConfigHelper.debug("Setting Start Craft");
			this.startCraft = true;
		}
	}

	/**
	 * Checks if the first three slots of the given inventory contain items.
	 */
	private boolean hasValidInputs(Container inv) {
		// This only checks that the three slots are non-empty. Recipe matching decides whether the
		// items fit.
		return !inv.m_8020_(0).m_41619_() && !inv.m_8020_(1).m_41619_() && !inv.m_8020_(2).m_41619_();
	}

	/**
	 * Resets the craft progress and the start signal.
	 */
	private void resetProgressIfNeeded() {
		// After any call, progress is 0 and startCraft is false, whatever they held before.
		if (progress != 0) {
			progress = 0;
		}

		if (startCraft) {
			startCraft = false;
		}
		m_6596_();
	}

	/**
	 * A ContainerData implementation to synchronize progress data between the
	 * server and the client. This is how the client knows the current progress to
	 * draw the arrow.
	 */
	private final ContainerData properties = new ContainerData() {
		@Override
		public int m_6413_(int index) {
			// Index 0 is progress and 1 is maxProgress, matching the count of 2 below. Any other
			// index reads as 0.
			return switch (index) {
				case 0 -> progress;
				case 1 -> maxProgress;
				default -> 0;
			};
		}

		// Writes from the menu are dropped. The server fields change only in tick, the inventory
		// callback and NBT load.
		@Override
		public void m_8050_(int index, int value) {
			// Ignored; values are read-only.
		}

		@Override
		public int m_6499_() {
			// Two properties: progress and max progress.
			return 2;
		}
	};

	/**
	 * Attempts to find the player who last opened the table.
	 *
	 * @param world The server world to search for the player on.
	 * @return The last player who opened the table, or {@code null} if not found.
	 */
	@Nullable
	private ServerPlayer resolveLastPlayer(Level world) {
		// Returns null when not on a ServerLevel or when no player has opened the table since
		// load. lastPlayerId is never saved to NBT.
		if (world instanceof ServerLevel serverWorld) {
			if (lastPlayerId == null) return null;
			return serverWorld.m_7654_().m_6846_().m_11259_(lastPlayerId);
		}
		return null;
	}

	/**
	 * Computes a signature for the item in the first input slot (slot 0). This is
	 * used to check if the tool has been removed.
	 *
	 * @return A string signature of the item.
	 */
	private String computeToolSignature() {
		// The signature joins item id, count and tag text with '|', for example "<id>|1|" for one
		// untagged item. A change in stack size alone therefore counts as a different tool.
		ItemStack tool = inventory.m_8020_(0);
		if (tool.m_41619_()) {
			// "empty" stands for a missing tool, so removing the tool always differs from any real
			// item.
			return "empty";
		}
		ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(tool.m_41720_());
		String nbt = tool.m_41783_() == null ? "" : tool.m_41783_().toString();
		return id + "|" + tool.m_41613_() + "|" + nbt;
	}

	/**
	 * Returns the current craft progress.
	 */
	public int getProgress() {
		return progress;
	}

	/**
	 * Returns the maximum craft progress (ticks to success).
	 */
	public int getMaxProgress() {
		return maxProgress;
	}

	/**
	 * Callback for when the inventory is marked dirty. This logic handles the
	 * "interrupted craft" state by checking if the tool has changed and needs to be
	 * reset.
	 */
	public void onInventoryChanged() {
		ConfigHelper.debug("Checking Inventory");
		String currentSig = computeToolSignature();
		// Any difference zeros progress but keeps startCraft. A pending craft then restarts from
		// tick 0 rather than being cancelled.
		if (!Objects.equals(currentSig, lastToolSignature)) {
			lastToolSignature = currentSig;
			progress = 0;
			ConfigHelper.debug("Tool Changed");
		}

		m_6596_();

		// The block update is skipped on the client and whenever no level is attached yet.
		if (f_58857_ != null && !f_58857_.f_46443_) {
			f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
		}
	}

	/**
	 * Returns the ContainerData object for syncing.
	 */
	public ContainerData getProperties() {
		return properties;
	}

	/**
	 * Saves the block entity's data to an NBT tag for world saving.
	 */
	@Override
	protected void m_183515_(CompoundTag nbt) {
		super.m_183515_(nbt);
		inventory.writeNbt(nbt);
		nbt.m_128405_("Progress", progress);
		nbt.m_128405_("MaxProgress", maxProgress);
		// StartCraft is saved but lastPlayerId is not. A craft pending at save time is therefore
		// cancelled on its first tick after load.
		nbt.m_128379_("StartCraft", startCraft);
		if (lastToolSignature != null) {
			nbt.m_128359_("LastToolSig", lastToolSignature);
		}
	}

	/**
	 * Loads the block entity's data from an NBT tag after the world is loaded.
	 */
	@Override
	public void m_142466_(CompoundTag nbt) {
		super.m_142466_(nbt);
		inventory.readNbt(nbt);
		progress = nbt.m_128451_("Progress");
		// A missing key keeps the constructor value, and a saved value below 1 becomes 1. A saved
		// value wins over the current config, so an existing table keeps its old craft time.
		maxProgress = Math.max(1, nbt.m_128441_("MaxProgress") ? nbt.m_128451_("MaxProgress") : maxProgress);
		startCraft = nbt.m_128471_("StartCraft");
		// An absent key gives null. Since computed signatures are never null, the first inventory
		// check after such a load always counts as a tool change.
		lastToolSignature = nbt.m_128441_("LastToolSig") ? nbt.m_128461_("LastToolSig") : null;
	}
}
