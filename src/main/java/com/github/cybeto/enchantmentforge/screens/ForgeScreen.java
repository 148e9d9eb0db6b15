package com.github.cybeto.enchantmentforge.screens;

import com.github.cybeto.enchantmentforge.config.ConfigHelper;
import com.github.cybeto.enchantmentforge.forgeregistry.RecipeTypesRegistry;
import com.github.cybeto.enchantmentforge.inventories.ForgeTableInventory;
import com.github.cybeto.enchantmentforge.networking.packets.c2s.OnCraftButtonPressedPacket;
import com.github.cybeto.enchantmentforge.recipes.ForgeRecipe;
import com.github.cybeto.enchantmentforge.recipes.requirements.ExpLevelsRequirement;
import com.github.cybeto.enchantmentforge.recipes.requirements.ExpPointsRequirement;
import com.github.cybeto.enchantmentforge.recipes.requirements.HasEnchantmentRequirement;
import com.github.cybeto.enchantmentforge.recipes.requirements.data.Requirement;
import com.github.cybeto.enchantmentforge.screens.handlers.ForgeScreenHandler;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class ForgeScreen extends AbstractContainerScreen<ForgeScreenHandler> {
    private static final ResourceLocation GUI =
            ResourceLocation.m_214293_("enchantmentforge","textures/gui/forge_table_gui.png");

    Button craftButton;
    private boolean isFinished = true;
    private boolean animating = false;

    // Arrow fill progress (0..1) saved between ticks
    private float arrowR; // 0..1
    private float arrowL;
    private float arrowM = 0f;

    // Per-phase arrow lengths in ticks, read from config
    private int rightTick = 15;
    private int leftTick = 15;
    private int middleTick = 15;

    // Local per-phase counter (0..*)
    // Phase 0: right arrow, Phase 1: middle arrow, Phase 2: left arrow
    private int animationCounter;
    private int phase;

    private int scrollOffset = 0;
    // Height of everything the info overlay drew on its last frame, failure box included
    private int contentHeight = 0;

    private final int textBoxWidth = 72;   // width of the info area
    private final int textBoxHeight = 110; // height of the info area
    private final int lineHeight = 10;

    private ItemStack hoveredStack = ItemStack.f_41583_;
    // Overlay state for last failure message
    private Component lastFailMsg = null;
    private int lastFailTimer = 0;

    public ForgeScreen(ForgeScreenHandler handler, Inventory player, Component title) {
        super(handler, player, title);
        this.f_97726_ = 234;
        this.f_97727_ = 166;
    }


    private ForgeScreenHandler getHandler() {
        return this.f_97732_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int x = this.f_97735_ + 62, y = this.f_97736_ + 53;
        // CraftButtonWidget will handle the click properly
        craftButton = this.m_142416_(new CraftButtonWidget(x, y, GUI, button -> onButtonPress()));
    }

    @Override
    protected void m_7286_(GuiGraphics context, float delta, int mouseX, int mouseY) {
        // Reassigned on every frame, so this width, not the one set in the constructor, is what
        // the background draw uses.
        f_97726_ = 253;
        renderGui(context);
        renderTooltipOverlay(context, mouseX, mouseY);
        renderArrows(context);
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();

        // Advance failure overlay timer
        if (lastFailTimer > 0) lastFailTimer--;

        // Mirror server progress into arrows
        syncArrowsFromServerProgress();
    }

    private void syncArrowsFromServerProgress() {
        int serverProgress = getHandler().getServerProgress();    // 0..maxValue
        int serverMax = getHandler().getServerMaxProgress();
        boolean awaitDrain = ConfigHelper.isAwaitDrain();

        // A non-positive max clears all arrow state, so no stale fill stays on screen after a
        // craft stops.
        if (serverMax <= 0) {
            // Inactive or finished; clear arrows
            animating = false;
            arrowL = 0f; arrowM = 0f; arrowR = 0f;
            phase = 0; animationCounter = 0;
            return;
        }

        // Ensure local per-phase sizes are up-to-date (config may change at runtime)
        setArrowTickSpeed();

        // Clamped to at least 1 so the fill divisions below never divide by zero when config gives
        // zero or a negative length.
        int rT = Math.max(1, rightTick);
        int mT = Math.max(1, middleTick);
        int lT = Math.max(1, leftTick);
        // With the default of 15 ticks per arrow this is 45, so the three arrows split server
        // progress into equal thirds.
        int localTotal = rT + mT + lT; // keeps overall arrow speed consistent with config

        int p;
        if (awaitDrain) {
            // Triangular: up then down over serverMax
            p = mapTriangle(serverProgress, serverMax, localTotal);
        } else {
            // Linear 0..serverMax -> 0..localTotal
            p = mapLinear(serverProgress, serverMax, localTotal);
        }

        // Decompose p into per-arrow fill amounts
        int segR = Math.min(p, rT);
        int segM = Math.max(0, Math.min(p - rT, mT));
        int segL = Math.max(0, Math.min(p - rT - mT, lT));

        // Set fills
        if (p <= rT) {
            // In right arrow fill region
            phase = 0; animationCounter = segR;
            arrowR = segR / (float) rT;
            arrowM = 0f; arrowL = 0f;
        } else if (p <= rT + mT) {
            phase = 1; animationCounter = segM;
            arrowR = 1f;
            arrowM = segM / (float) mT;
            arrowL = 0f;
        } else {
            phase = 2; animationCounter = segL;
            arrowR = 1f; arrowM = 1f;
            arrowL = segL / (float) lT;
        }

        // Animating if we have positive progress and not completed
        animating = serverProgress > 0 && serverProgress < serverMax;
        // Mirror isFinished for button state: not finished unless progress at end
        this.isFinished = !animating;
    }

    /**
     * Progress is clamped to 0..1 of max, so progress above max still gives total. Example: 50 of
     * 100 with total 45 gives round(22.5) = 23.
     */
    private static int mapLinear(int progress, int max, int total) {
        if (max <= 0) return 0;
        double t = Math.max(0.0, Math.min(1.0, progress / (double) max));
        return (int) Math.round(t * total);
    }

    /**
     * Rises over the first half of server progress and falls back over the second. Example: max
     * 100, total 45; progress 25 and 75 both give 25/50 = 0.5, so 23; progress 100 gives 0, so the
     * arrows end empty.
     */
    private static int mapTriangle(int progress, int max, int total) {
        if (max <= 0) return 0;
        double half = max / 2.0;
        double tri = (progress <= half) ? progress : (max - progress); // 0..half
        tri = Math.max(0.0, Math.min(half, tri));
        // Map 0..half -> 0..total
        double t = (half <= 0.0) ? 0.0 : (tri / half);
        return (int) Math.round(t * total);
    }

    @Override
    public void m_88315_(GuiGraphics context, int mouseX, int mouseY, float delta) {
        m_280273_(context);
        super.m_88315_(context, mouseX, mouseY, delta);
        this.m_280072_(context, mouseX, mouseY);

        // Cleared after drawing, so the tooltip appears only while the overlay sets it again on
        // each frame the mouse is over an icon.
        if (!hoveredStack.m_41619_()) {
            context.m_280666_(this.f_96547_, hoveredStack.m_41651_(Minecraft.m_91087_().f_91074_,
                    Minecraft.m_91087_().f_91066_.f_92125_ ? TooltipFlag.Default.f_256730_ :
                            TooltipFlag.Default.f_256752_), mouseX, mouseY);
            hoveredStack = ItemStack.f_41583_;
        }
    }

    @Override
    protected void m_280003_(GuiGraphics context, int mouseX, int mouseY) {
        // Drawn on the panel, whose corner is already the origin here: the title at x 48 and the
        // inventory label at x 27, right of the armour column, where the default window shows them.
        context.m_280649_(this.f_96547_, this.f_96539_.m_7532_(), 48, 6 ,4210752,false);
        context.m_280614_(this.f_96547_, this.f_169604_, 27 , this.f_97731_,4210752,false);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double amount) {
        // the list's height as last drawn: wrapped text lines and enchanted-book rows
        int totalHeight = contentHeight;
        // max we can scroll (never negative)
        int maxScroll = Math.max(0, totalHeight - textBoxHeight);

        // apply scroll delta (amount is ±1 per notch) and clamp 0..maxScroll
        scrollOffset = (int) Math.max(0, Math.min(scrollOffset - amount * lineHeight, maxScroll));
        return true;
    }

    private void setArrowTickSpeed() {
        // Per-phase arrow lengths from config
        this.rightTick = ConfigHelper.getRightTick();
        this.leftTick = ConfigHelper.getLeftTick();
        this.middleTick = ConfigHelper.getMiddleTick();
    }

    /** Sends the craft request to the server. */
    private void onButtonPress() {
        // Presses are ignored while server progress is between start and end.
        if (animating) return;

        // Show the button as pressed
        CraftButtonWidget button = (CraftButtonWidget) craftButton;
        button.setPressed(true);
        ConfigHelper.debug("Craft Button Pressed, Sending Packet to Server");

        // Send Packet From Client to Server for Recipe Check
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        NetworkManager.sendToServer(OnCraftButtonPressedPacket.ID, buf);
    }

    /**
     * Draws the main gui for the forge table
     */
    private void renderGui(GuiGraphics context) {
        int x = this.f_97735_;
        int y = this.f_97736_;
        context.m_280163_(GUI,x,y, 0,0, this.f_97726_, this.f_97727_,256,256);
    }

    /**
     * Draws the overlay to show the recipe in its gui
     */
    private void renderTooltipOverlay(GuiGraphics context, int mouseX, int mouseY){
        int x = this.f_97735_ + 175;
        int y = this.f_97736_ + 23;
        int p = 4;
        int startY;
        context.m_280509_(x, y, x + textBoxWidth, y + textBoxHeight, 0x88000000);
        context.m_280588_(x, y, x + textBoxWidth, y + textBoxHeight);
        // Content moves up by the scroll offset; each row is drawn only if it overlaps
        // y..y+textBoxHeight.
        startY = y - scrollOffset;

        // Failure message
        if (lastFailTimer > 0 && lastFailMsg != null && this.isFinished) {
            // compute width and lines
            int wrapWidth = textBoxWidth - p * 2;
            List<FormattedCharSequence> lines = this.f_96547_.m_92923_(lastFailMsg, wrapWidth);

            // box height: vertical padding (2px top + 2px bottom) + lines * lineHeight
            int padV = 2;
            int boxH = padV * 2 + lines.size() * lineHeight;
            int boxTop = startY + 2;               // two pixels below the top
            int boxBot = boxTop + boxH;
            int boxLeft = x + 2;                   // 2px margin on left
            int boxRight = x + textBoxWidth - 2;    // 2px margin on right

            // translucent red background
            context.m_280509_(boxLeft, boxTop, boxRight, boxBot, 0xAA550000);

            // draw each line
            int ty = boxTop + padV;
            for (FormattedCharSequence line : lines) {
                if (ty + lineHeight >= y && ty <= y + textBoxHeight) {
                    context.m_280649_(this.f_96547_, line, x + p, ty, 0xFFFF5555, false);
                }
                ty += lineHeight;
            }

            // push down the requirements by the same boxHeight + a small gap
            startY = boxBot + 3;
            ConfigHelper.debug("Showing Tooltip Overlay for last fail msg");
        }

        List<Object> reqs = getRequirementEntries();
        for (Object entry : reqs) {

            if (entry instanceof String str) {
                // word-wrap text lines
                for (FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237113_(str), textBoxWidth - p * 2)) {
                    if (startY + lineHeight >= y && startY <= y + textBoxHeight) {
                        context.m_280649_(this.f_96547_, line, x + p, startY + 2, 0xFFFFFF, false);
                    }
                    startY += lineHeight;
                }
            } else if (entry instanceof ItemStack stack) {
                // Draw the label "Enchant:" then the icon
                String label = "Enchant:";
                int labelWidth = this.f_96547_.m_92895_(label);
                int spacing    = 4;
                int wrapLimit  = textBoxWidth - p * 2;

                // ─── 1) Draw the label (no centering) ─────
                if (startY + lineHeight >= y && startY <= y + textBoxHeight) {
                    context.m_280056_(this.f_96547_, label, x + p, startY + 4, 0xFFFFFF, false);
                }

                // ─── 2) See if icon fits to the right of label ──────────
                int iconX, iconY;
                // wrapLimit is 72 - 8 = 64, so the icon shares the label's line only when the
                // label is at most 44 px wide.
                if (labelWidth + spacing + 16 <= wrapLimit) {
                    // enough space → at right of label
                    iconX = x + p + labelWidth + spacing;
                    iconY = startY;
                    startY += 18;
                } else {
                    // not enough space → shift icon to x+28 on next line
                    startY += lineHeight;  // move to next line
                    // When the label is too wide, the icon goes on the next line and takes 18 px
                    // of height there.
                    iconX  = x + 28;
                    iconY  = startY;
                    startY += 18;          // account for icon height + spacing
                }

                // ─── 3) Draw the icon if in view ─────────
                if (iconY + 16 >= y && iconY <= y + textBoxHeight) {
                    context.m_280480_(stack, iconX, iconY);
                    context.m_280370_(this.f_96547_, stack, iconX, iconY);

                    // Hover check
                    if (mouseX >= iconX && mouseX < iconX + 16
                            && mouseY >= iconY && mouseY < iconY + 16) {
                        hoveredStack = stack;
                    }
                }

            }
        }
        contentHeight = startY - (y - scrollOffset);
        context.m_280618_();
    }

    /**
     * Draws the arrows for the forge table crafting
     * @param context The current drawing context
     */
    private void renderArrows(GuiGraphics context) {
        // Left
        int leftU = 183;
        int leftV = 228;
        int leftWidth = 12;
        int leftHeight = 25;
        int leftX = this.f_97735_ + 50;
        int leftY = this.f_97736_ + 20;

        // Right
        int rightU = 242;
        int rightV = 228;
        int rightW = 13;
        int rightH = 25;
        int rightX = this.f_97735_ + 109;
        int rightY = this.f_97736_ + 20;

        // Middle (middle of left and right with fill)
        int middleU = 212;
        int middleV = 245;
        int middleW = 16;
        int middleH = 11;
        int middleX = this.f_97735_ + 79;
        int middleY = this.f_97736_ + 37;

        // Left arrow fill bottom-up
        if (arrowL > 0f) {
            // Bottom-up fill moves both the screen and texture y by the empty part. Example:
            // arrowL 0.5 gives 12 of 25 rows, starting 13 px down.
            int fillH = (int) (arrowL * leftHeight);
            context.m_280163_(GUI,
                    leftX, leftY + (leftHeight - fillH),             // destX, destY
                    leftU, leftV + (leftHeight - fillH),              // srcX, srcY
                    leftWidth, fillH,                                 // width, height
                    256, 256);                                        // full texture size
        }

        // Right arrow fill top-down
        if (arrowR > 0f) {
            // The right arrow keeps its top edge fixed and grows only in height, so it fills
            // downward.
            int fillH = (int) (arrowR * rightH);
            context.m_280163_(GUI,
                    rightX, rightY,         // destX, destY
                    rightU, rightV,        // srcX, srcY
                    rightW, fillH,        // width, height
                    256, 256);
        }

        // Middle arrow fill right-to-left
        if (this.arrowM > 0f) {
            // Right-to-left fill shifts x by the empty width. Example: arrowM 0.5 gives 8 of 16
            // px, starting 8 px in.
            int fillW = (int) (arrowM * middleW);
            context.m_280163_(GUI,
                    middleX + (middleW - fillW), middleY,           // destX, destY
                    middleU + (middleW - fillW), middleV,           // srcX, srcY
                    fillW, middleH,                                    // width, height
                    256, 256);                                        // full texture size
        }
    }

    private List<Object> getRequirementEntries(){
        List<Object> entries = new ArrayList<>();

        // Returns an empty list instead of continuing to a typed inventory that the rest of this
        // method needs.
        if(!(this.f_97732_.getInventory() instanceof ForgeTableInventory)){
            return entries;
        }

        ForgeTableInventory inventory = this.f_97732_.getInventory();
        ClientLevel world = Minecraft.m_91087_().f_91073_;
        if (world == null) return entries;

        Optional<ForgeRecipe> match = world.m_7465_()
                .m_44015_(RecipeTypesRegistry.FORGE_TYPE.get(), inventory, world);

        if (match.isEmpty()) return entries;

        ForgeRecipe recipe = match.get();

        // Get gem and look up enchantment data
        ItemStack gemStack = inventory.m_8020_(1);
        if (gemStack.m_41619_()) return entries;

        ResourceLocation gemId = BuiltInRegistries.f_257033_.m_7981_(gemStack.m_41720_());
        // An exact item id key is tried first; only then are "#"-prefixed tag keys tried, and the
        // first tag that matches in map order wins.
        ForgeRecipe.GemEnchantData data = recipe.gemsToEnchantment.get(gemId.toString());
        if (data == null) {
            // Try tag-based matches
            for (var entry : recipe.gemsToEnchantment.entrySet()) {
                String gemTag = entry.getKey();
                if (gemTag.startsWith("#")) {
                    // Drops the leading "#" so the rest parses as the tag id.
                    ResourceLocation id = new ResourceLocation(gemTag.substring(1));
                    TagKey<Item> tagKey = TagKey.m_203882_(Registries.f_256913_, id);
                    if (gemStack.m_204117_(tagKey)) {
                        data = entry.getValue();
                        break;
                    }
                }
            }
        }

        if (data == null) return entries;

        // Determine next enchant level
        Enchantment ench = BuiltInRegistries.f_256876_.m_7745_(data.enchantmentId());
        int currentLevel = EnchantmentHelper.m_44843_(ench, inventory.m_8020_(0));
        // Takes the first entry in list order above the current level, not the smallest such
        // entry. -1 means no further level, so nothing is listed.
        int nextLevel = data.levelMap().stream()
                .filter(l -> l > currentLevel)
                .findFirst().orElse(-1);

        if (nextLevel == -1) return entries;

        // Fuel
        int fuelCost = data.costModifierPerLevel().getOrDefault(nextLevel, 0);
        entries.add("Fuel Cost: §6" + fuelCost);

        // XP and custom requirements
        List<Requirement> reqs = data.requirementsPerLevel().getOrDefault(nextLevel, List.of());

        for (Requirement r : reqs) {
            if (r instanceof ExpPointsRequirement epr) {
                entries.add("Need §b" + epr.minPoints + "§r XP points");
            }
            if (r instanceof ExpLevelsRequirement elr) {
                entries.add("Need level §a" + elr.minLevel);
            }
            if (r instanceof HasEnchantmentRequirement her) {
                Enchantment reqEnch = BuiltInRegistries.f_256876_.m_7745_(her.enchantId);
                if (reqEnch != null) {
                    // Create a fake enchanted book stack
                    ItemStack book = new ItemStack(Items.f_42690_);
                    EnchantmentHelper.m_44865_(Map.of(reqEnch, her.minLevel), book);
                    entries.add(book); // entries hold Strings and ItemStacks
                } else {
                    // Shown as text when the required enchantment id is not found in the registry.
                    entries.add("Requires " + her.enchantId.m_135815_() + " lvl " + her.minLevel);
                }
            }
        }

        return entries;
    }

    /**
     * Resets the arrows and starts the crafting animation.
     */
    public void startAnimation() {
        ConfigHelper.debug("Starting Animation");
        this.animating = true;
        this.arrowR = 0f; this.arrowL = 0f; this.arrowM = 0f;
        // The next tick's sync overwrites these values from server progress, because every path
        // there assigns all three arrows.
        this.phase = 0; this.animationCounter = 0;
        setArrowTickSpeed();
    }

    /**
     * Shows transient failure overlay ONLY while craft button is in finished state.
     */
    public void showFailOverlay(Component msg, int ticks) {
        this.lastFailMsg = msg;
        // At least 1, so a zero or negative duration still shows the message for one tick.
        this.lastFailTimer = Math.max(1, ticks);
    }

    // Crafting button that stays visually pressed for a few ticks after a click
    private static class CraftButtonWidget extends ImageButton {
        private boolean pressed = false;
        private final int deselectTicks = 5;
        private long unpressAtTick = -1L;

        public CraftButtonWidget(int x, int y, ResourceLocation texture, OnPress onPress) {
            super(x, y, 16, 16, 0, 176, 16, texture, onPress);
        }

        private static long clientTick() {
            Minecraft mc = Minecraft.m_91087_();
            // Uses the player's tick count, and 0 when there is no player, so the release deadline
            // then falls at tick 5.
            return (mc != null && mc.f_91074_ != null) ? mc.f_91074_.f_19797_ : 0L;
        }

        public void setPressed(boolean pressed) {
            this.pressed = pressed;
        }

        @Override
        public void m_5691_() {
            super.m_5691_();
            pressed = true;
            unpressAtTick = clientTick() + deselectTicks; // remain pressed for 5 ticks
            ConfigHelper.debug("Craft Button Pressed (hold " + deselectTicks + " ticks)");
        }

        @Override
        public void m_87963_(GuiGraphics ctx, int mouseX, int mouseY, float partialTicks) {
            // Auto-unpress after 5 ticks
            if (pressed && clientTick() >= unpressAtTick) {
                pressed = false;
            }

            // The constructor places the normal sprite at v 176 with a 16 px step, so a pressed
            // button draws the row at v 192.
            int vOffset = pressed ? this.f_94226_ : 0; // 16 when pressed, 0 otherwise
            ctx.m_280218_(this.f_94223_, this.m_252754_(), this.m_252907_(),
                    this.f_94224_, this.f_94225_ + vOffset,
                    this.f_93618_, this.f_93619_);
        }
    }
}
