/*
 * Builds the forge table's menu from three table Slots, a 27-slot player grid, a 9-slot hotbar and
 * four armor Slots, each armor Slot limited to one kind of ArmorItem. A two-value ContainerData
 * carries progress at index 0 and max progress at index 1, read back through getServerProgress and
 * getServerMaxProgress. Shift-clicking uses the table inventory's m_6643_() count as the boundary
 * between table Slots and all Slots after them, so the table Slots must be built before the player
 * ones. The client-only craftSound plays a sound for the local player when told the server
 * succeeded.
 */
package com.github.cybeto.enchantmentforge.screens.handlers;

import com.github.cybeto.enchantmentforge.blocks.entitys.ForgeTableBlockEntity;
import com.github.cybeto.enchantmentforge.config.ConfigHelper;
import com.github.cybeto.enchantmentforge.forgeregistry.ScreenHandlersRegistry;
import com.github.cybeto.enchantmentforge.inventories.ForgeTableInventory;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ForgeScreenHandler extends AbstractContainerMenu {
    private final ForgeTableInventory inventory;
    private final ContainerData properties;
    private final ForgeTableBlockEntity blockEntity;


    // Constructor for client
    @SuppressWarnings("unused")
    public ForgeScreenHandler(int syncId, Inventory playerInventory) {

        // The client path gets a fresh inventory, a two-entry data holder to cover indexes 0 and
        // 1, and a null block entity, so getBlockEntity returns null for menus built this way.
        this(syncId, playerInventory, new ForgeTableInventory(), new SimpleContainerData(2), null);

    }

    public ForgeScreenHandler(int syncId, Inventory playerInventory, ForgeTableInventory inventory, ContainerData properties, ForgeTableBlockEntity blockEntity) {
        super(ScreenHandlersRegistry.FORGE_SCREEN_HANDLER.get(), syncId);
        this.inventory = inventory;
        this.properties = properties;
        this.blockEntity = blockEntity;
        m_38869_(inventory, 3);

        // Add custom slots for the ForgeTableScreen from the Forge Table Inventory
        m_38897_(new Slot(inventory, 0, 62, 35)); // Input slot 1
        m_38897_(new Slot(inventory, 1, 95, 35)); // Input slot 2
        m_38897_(new Slot(inventory, 2, 80, 53)); // Fuel slot

        // Add the properties
        m_38884_(properties);

        createPlayerInventorySlots(playerInventory);


    }

    // Create the player inventory slots
    private void createPlayerInventorySlots(Inventory playerInventory) {
        // Rows sit 18 apart, at y 84, 102 and 120.
        final int baseSlotYPos = 84; // Y-coordinate of the top row of the main inventory

        // Player indexes run column + row * 9 + 9: row 0, column 0 gives 9, and row 2, column 8
        // gives 35, so the grid covers 9 to 35, with x from 8 to 152.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.m_38897_(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, baseSlotYPos + row * 18));
            }
        }

        createPlayerHotbarSlots(playerInventory, baseSlotYPos);

        // Armor Slots use player indexes 36 to 39 at x 8, stepping 18 upward from feet at y 64 to
        // head at y 10.
        this.m_38897_(new Slot(playerInventory, 36, 8, 64) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // A stack whose item is not an ArmorItem fails the pattern match and is refused;
                // otherwise it is accepted only when m_40402_() equals FEET.
                return stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_() == EquipmentSlot.FEET;
            }
        });


        this.m_38897_(new Slot(playerInventory, 37, 8, 46) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_() == EquipmentSlot.LEGS;
            }
        });
        this.m_38897_(new Slot(playerInventory, 38, 8, 28) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_() == EquipmentSlot.CHEST;
            }
        });
        this.m_38897_(new Slot(playerInventory, 39, 8, 10) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_() == EquipmentSlot.HEAD;
            }
        });

    }

    private void createPlayerHotbarSlots(Inventory playerInventory, int baseSlotYPos) {
        // hotbar
        // The hotbar sits 58 below the grid top, at y 142, and uses player indexes 0 to 8.
        baseSlotYPos += 58;
        // The hotbar reuses the grid's x formula, so its nine columns line up under the grid.
        for (int column = 0; column < 9; ++column) {
            this.m_38897_(new Slot(playerInventory, column, 8 + column * 18, baseSlotYPos));
        }
    }

    // Get the current progress
    public int getServerProgress() {
        return properties.m_6413_(0);
    }

    // Get the max progress
    public int getServerMaxProgress() {
        return properties.m_6413_(1);
    }

    // Get the block entity
    public ForgeTableBlockEntity getBlockEntity() {
        return this.blockEntity;
    }

    // Delegates the validity check to the inventory
    @Override
    public boolean m_6875_(Player player) {
        return this.inventory.m_6542_(player);
    }

    // Handle shift-clicking on a slot
    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        ItemStack newStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotIndex);

        if (slot != null && slot.m_6657_()) {
            ItemStack originalStack = slot.m_7993_();
            newStack = originalStack.m_41777_();

            // Indexes below the table's m_6643_() count are table Slots; their stacks go to the
            // range from that count to the end of f_38839_, searched in reverse.
            if (slotIndex < this.inventory.m_6643_()) {
                // Shift item from block entity to player inventory
                if (!this.m_38903_(originalStack, inventory.m_6643_(), f_38839_.size(), true)) {
                    // A failed move returns an empty stack, telling the caller nothing moved.
                    return ItemStack.f_41583_;
                }
            } else {
                // Shift item from player inventory to block entity
                if (!this.m_38903_(originalStack, 0, inventory.m_6643_(), false)) {
                    return ItemStack.f_41583_;
                }
            }

            // When the move used up the whole stack, the Slot is given the empty constant; a
            // partly moved stack stays and m_6654_() is called on the Slot.
            if (originalStack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        // The result is the copy taken before the move, or empty when the Slot was null or had
        // nothing.
        return newStack;
    }

    // Move an item stack into a range of slots
    @Override
    protected boolean m_38903_(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        return super.m_38903_(stack, startIndex, endIndex, reverseDirection);
    }

    public ForgeTableInventory getInventory() {
        return this.inventory;
    }

    //Adds crafting sound to the client
    @OnlyIn(Dist.CLIENT)
    public void craftSound(boolean hasServerSuccess) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        // Without a local player, or when the server reported failure, only the debug message is
        // logged.
        if (player != null && hasServerSuccess) {
            ConfigHelper.debug("Client Playing Craft Sound");
            // Pitch is 0.9 plus a tenth of m_188501_(): a value of 0.5 gives 0.95.
            player.m_5496_(SoundEvents.f_11671_, 1.0F, player.m_217043_().m_188501_() * 0.1F + 0.9F);
        } else {
            ConfigHelper.debug("Cannot Play Craft Sound");

        }
    }


}
