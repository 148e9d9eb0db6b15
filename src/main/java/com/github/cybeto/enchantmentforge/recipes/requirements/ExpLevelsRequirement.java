/*
 * Gates a recipe on the player's f_36078_ value reaching a minimum, and runs one of two configured
 * actions when told the outcome. An instance is built either from recipe JSON or from a network
 * buffer through read. write emits the bound and both actions in the same order read consumes
 * them.
 */
package com.github.cybeto.enchantmentforge.recipes.requirements;

import com.github.cybeto.enchantmentforge.recipes.requirements.data.ActionData;
import com.github.cybeto.enchantmentforge.recipes.requirements.data.Requirement;
import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ExpLevelsRequirement implements Requirement
{
    public final int minLevel;
    private final ActionData failAction;
    private final ActionData successAction;


    public ExpLevelsRequirement(JsonObject json)
    {
        this.minLevel = json.has("level") ? json.get("level").getAsInt() : 0;
        // A missing "fail" or "success" object becomes an ActionData built from an empty
        // JsonObject, which has no message, commands or sound, so its execute does nothing.
        this.failAction = json.has("fail") ? new ActionData(json.getAsJsonObject("fail")) : new ActionData(new JsonObject());
        this.successAction = json.has("success") ? new ActionData(json.getAsJsonObject("success")) : new ActionData(new JsonObject());
    }

    @Override
    public boolean check(ServerPlayer player, ItemStack itemStack)
    {
        // The comparison is inclusive: with level 5, a value of exactly 5 passes and 4 fails. The
        // item stack is ignored.
        return player.f_36078_ >= minLevel;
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

    public static ExpLevelsRequirement read(FriendlyByteBuf buf) {
        int lvl     = buf.m_130242_();
        ActionData fail    = ActionData.read(buf);
        ActionData success = ActionData.read(buf);

        return new ExpLevelsRequirement(
                lvl,
                fail,
                success
        );
    }
    /**
     * Only read calls this, so network-decoded instances skip JSON parsing.
     */
    private ExpLevelsRequirement(int minLevel, ActionData failAction, ActionData successAction) {
        this.minLevel      = minLevel;
        this.failAction    = failAction;
        this.successAction = successAction;
    }

    public static void write(FriendlyByteBuf buf, ExpLevelsRequirement req) {
        buf.m_130130_(req.minLevel);
        ActionData.write(buf, req.failAction);
        ActionData.write(buf, req.successAction);
    }
}
