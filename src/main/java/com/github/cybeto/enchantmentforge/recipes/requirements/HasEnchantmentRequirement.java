/*
 * Gates a recipe on the tool carrying a given enchantment at or above a minimum level; the
 * enchantment is looked up by id each time check runs, not at load. Construction comes from recipe
 * JSON or from read. write emits the id, the minimum level and the fail and success actions in the
 * same order read takes them back. The actions run only when onFail or onSuccess is called.
 */
package com.github.cybeto.enchantmentforge.recipes.requirements;

import com.github.cybeto.enchantmentforge.recipes.requirements.data.ActionData;
import com.github.cybeto.enchantmentforge.recipes.requirements.data.Requirement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class HasEnchantmentRequirement implements Requirement
{
    public final ResourceLocation enchantId;
    public final int minLevel;

    private final ActionData failAction;
    private final ActionData successAction;

    public HasEnchantmentRequirement(JsonObject json)
    {
        // The "enchantment" key is required: Gson's get returns null when it is absent, so
        // getAsString throws a NullPointerException. min_level defaults to 1, so any level of the
        // enchantment passes.
        this.enchantId = new ResourceLocation(json.get("enchantment").getAsString());
        this.minLevel = json.has("min_level") ? json.get("min_level").getAsInt() : 1;
        this.failAction = json.has("fail") ? new ActionData(json.getAsJsonObject("fail")) : new ActionData(new JsonObject());
        this.successAction = json.has("success") ? new ActionData(json.getAsJsonObject("success")) : new ActionData(new JsonObject());
    }


    @Override
    public boolean check(ServerPlayer player, ItemStack tool)
    {
        Enchantment enchant = BuiltInRegistries.f_256876_.m_7745_(enchantId);

        // A null lookup result fails the check instead of being passed to the level query.
        if (enchant == null) return false;

        int lvl = EnchantmentHelper.m_44843_(enchant, tool);


        // Example: with min_level 3, a tool at level 2 fails, and a tool at level 3 or above
        // passes.
        return lvl >= minLevel;
    }

    @Override
    public void onFail(ServerPlayer player)
    {
        failAction.execute(player);
    }

    @Override
    public void onSuccess(ServerPlayer player)
    {
        successAction.execute(player);
    }

    public static HasEnchantmentRequirement read(FriendlyByteBuf buf) {
        ResourceLocation id  = buf.m_130281_();
        int              min = buf.m_130242_();
        ActionData       fail    = ActionData.read(buf);
        ActionData       success = ActionData.read(buf);

        return new HasEnchantmentRequirement(
                id,
                min,
                fail,
                success
        );
    }
    private HasEnchantmentRequirement(
            ResourceLocation id, int minLevel, ActionData fail, ActionData success) {
        this.enchantId     = id;
        this.minLevel      = minLevel;
        this.failAction    = fail;
        this.successAction = success;
    }

    public static void write(FriendlyByteBuf buf, HasEnchantmentRequirement req) {
        buf.m_130085_(req.enchantId);
        buf.m_130130_(req.minLevel);
        ActionData.write(buf, req.failAction);
        ActionData.write(buf, req.successAction);
    }

}
