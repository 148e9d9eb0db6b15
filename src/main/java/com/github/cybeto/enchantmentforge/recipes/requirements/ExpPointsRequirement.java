/*
 * Gates a recipe on the player's f_36079_ value reaching a minimum, and runs the configured fail
 * or success action on request. Instances come from recipe JSON or from a buffer via read. write
 * emits the bound and both actions in exactly the order read consumes them.
 */
package com.github.cybeto.enchantmentforge.recipes.requirements;

import com.github.cybeto.enchantmentforge.recipes.requirements.data.ActionData;
import com.github.cybeto.enchantmentforge.recipes.requirements.data.Requirement;
import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ExpPointsRequirement implements Requirement
{


    public final int minPoints;

    private final ActionData failAction;
    private final ActionData successAction;

    public ExpPointsRequirement(JsonObject json)
    {
        // The point threshold is taken from the JSON key "level" and defaults to 0 when absent.
        this.minPoints = json.has("level") ? json.get("level").getAsInt() : 0;
        // Absent "fail" or "success" objects yield an ActionData built from an empty JsonObject,
        // whose execute does nothing.
        this.failAction = json.has("fail") ? new ActionData(json.getAsJsonObject("fail")) : new ActionData(new JsonObject());
        this.successAction = json.has("success") ? new ActionData(json.getAsJsonObject("success")) : new ActionData(new JsonObject());
    }

    @Override
    public boolean check(ServerPlayer player, ItemStack tool)
    {
        int totalXp = player.f_36079_;

        // The comparison is inclusive: with a threshold of 100, a total of exactly 100 passes. The
        // tool argument is not used.
        return totalXp >= minPoints;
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


    public static ExpPointsRequirement read(FriendlyByteBuf buf) {
        int level    = buf.m_130242_();
        ActionData fail    = ActionData.read(buf);
        ActionData success = ActionData.read(buf);

        return new ExpPointsRequirement(level, fail, success);
    }
    private ExpPointsRequirement(int minPoints, ActionData failAction, ActionData successAction) {
        this.minPoints      = minPoints;
        this.failAction     = failAction;
        this.successAction  = successAction;
    }

    public static void write(FriendlyByteBuf buf, ExpPointsRequirement req) {
        buf.m_130130_(req.minPoints);
        ActionData.write(buf, req.failAction);
        ActionData.write(buf, req.successAction);
    }



}
