package com.github.cybeto.enchantmentforge.blocks;

import com.github.cybeto.enchantmentforge.blocks.entitys.ForgeTableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * The Forge Table Block.
 * <p>
 * This class defines the in-world block for the Enchantment Forge. It extends
 * {@link BaseEntityBlock} to enable a {@code BlockEntity}, which holds the
 * block's crafting logic and inventory.
 * <p>
 * This block is interactive and serves as the entry point for the player to
 * access the Enchantment Forge GUI.
 */
public class ForgeTableBlock extends BaseEntityBlock {
	/**
	 * The shape is built once and shared. Coordinates stay within 2..14 horizontally and 0..14
	 * vertically, so the shape never reaches the block's edges.
	 */
	private final static VoxelShape SHAPE = Shapes.m_83124_(
			// Legs (4 corners)
			Block.m_49796_(2, 0, 2, 4, 3, 4), Block.m_49796_(12, 0, 2, 14, 3, 4),
			Block.m_49796_(2, 0, 12, 4, 3, 14), Block.m_49796_(12, 0, 12, 14, 3, 14),

			// Long base platform
			Block.m_49796_(2, 3, 2, 14, 4, 14),

			// Upper body
			Block.m_49796_(3, 4, 3, 13, 14, 13)
	);

	/**
	 * Constructs the ForgeTableBlock.
	 *
	 * @param settings The block settings.
	 */
	public ForgeTableBlock(BlockBehaviour.Properties settings) {
		super(settings.m_60999_());
	}

	/**
	 * Creates a new {@link ForgeTableBlockEntity} for this block.
	 *
	 * @param pos   The position of the block.
	 * @param state The state of the block.
	 * @return A new block entity instance.
	 */
	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ForgeTableBlockEntity(pos, state);
	}

	/**
	 * Returns a ticker that will be called every tick. This is used to execute the
	 * logic in the {@code ForgeTableBlockEntity}.
	 * <p>
	 * The ticker is only provided on the server-side world.
	 *
	 * @param world The world the block is in.
	 * @param state The state of the block.
	 * @param type  The type of the block entity. Unused in this implementation.
	 * @return The {@link ForgeTableBlockEntity#tick} method, or {@code null} if the
	 *         world is remote.
	 */
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state,
			BlockEntityType<T> type) {
		// There is no ticker on the client, so crafting progress advances only on the server.
		if (world.f_46443_)
			return null;
		return (tickerLevel, tickerPos, tickerState, tickerEntity) -> {
			// The type argument is never checked. The lambda filters by instance instead, so any
			// other entity kind is ignored.
			if (tickerEntity instanceof ForgeTableBlockEntity forgeBe && tickerLevel instanceof ServerLevel) {
				ForgeTableBlockEntity.tick(tickerLevel, tickerPos, tickerState, forgeBe);
			}
		};
	}

	/**
	 * Handles the removal of the block from the world. This is called when the
	 * block is destroyed or replaced by another block.
	 * <p>
	 * This method drops all items from the block's inventory to the world.
	 *
	 * @param state    The old block state.
	 * @param world    The world.
	 * @param pos      The position of the block.
	 * @param newState The new block state.
	 * @param moved    Whether the block was moved by a piston.
	 */
	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moved) {
		// Only a change to a different block drops the contents. A state change of the same block
		// keeps both the inventory and the block entity.
		if (state.m_60734_() != newState.m_60734_()) {
			if (!world.f_46443_) {
				// Get the BlockEntity and drop its contents.
				if (world.m_7702_(pos) instanceof ForgeTableBlockEntity table) {
					// Contents drop before super runs, while the block entity can still be looked
					// up at this position.
					Containers.m_19002_(world, pos, table.inventory);
					world.m_46717_(pos, this);
				}
			}
			super.m_6810_(state, world, pos, newState, moved);
		}
	}

	/**
	 * Handles player interaction with the block.
	 * <p>
	 * When the player right-clicks the block, this method opens the corresponding
	 * screen handler (which is linked to the block entity) for the player to
	 * interact with.
	 *
	 * @param state  The block state.
	 * @param world  The world.
	 * @param pos    The position of the block.
	 * @param player The player interacting with the block.
	 * @param hand   The hand used for interaction. Unused.
	 * @param hit    The result of the ray trace. Unused.
	 * @return {@link InteractionResult#SUCCESS} to indicate that the interaction
	 *         was successful.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		// Both sides return SUCCESS, so the click is consumed whether or not a menu opened.
		if (!world.f_46443_) {
			// Create the MenuProvider (which is our block entity). This tells the game
			// which class to use for the GUI.
			MenuProvider screenHandlerFactory = state.m_60750_(world, pos);
			// If a provider exists, open the screen for the player.
			if (screenHandlerFactory != null) {
				player.m_5893_(screenHandlerFactory);
			}
		}
		return InteractionResult.SUCCESS;
	}

	/**
	 * Determines how the block's model is rendered.
	 *
	 * @param state The block state.
	 * @return {@link RenderShape#MODEL} to use a standard JSON model file for
	 *         rendering.
	 */
	@Override
	public RenderShape m_7514_(BlockState state) {
		// BaseEntityBlock defaults to an invisible render shape. Without this override the block
		// would not draw.
		return RenderShape.MODEL;
	}

	/**
	 * Returns the block's bounding box for collision detection.
	 * <p>
	 * This is a custom voxel shape built from several boxes.
	 *
	 * @param state   The block state.
	 * @param world   The world.
	 * @param pos     The position of the block.
	 * @param context The collision context.
	 * @return A custom VoxelShape defining the block's collision box.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The same shape is returned for every state, position and context, so it never rotates or
		// changes.
		return SHAPE;
	}
}
