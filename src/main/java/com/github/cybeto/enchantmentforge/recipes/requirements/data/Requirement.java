/*
 * Defines the contract for a requirement: a pass/fail check against a player and tool, plus a hook
 * for each outcome. It also maps the three known kinds to and from their type tags. fromJson picks
 * the implementation from a JSON "type" string. write prefixes the kind's tag to its payload, and
 * read uses that tag to choose which static reader consumes the rest. The tags in read, write and
 * fromJson must match, or data written for one kind is decoded as another or rejected.
 */
package com.github.cybeto.enchantmentforge.recipes.requirements.data;

import com.github.cybeto.enchantmentforge.config.ConfigHelper;
import com.github.cybeto.enchantmentforge.recipes.requirements.ExpLevelsRequirement;
import com.github.cybeto.enchantmentforge.recipes.requirements.ExpPointsRequirement;
import com.github.cybeto.enchantmentforge.recipes.requirements.HasEnchantmentRequirement;
import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public interface Requirement
{
    /**
     * The implementations shown never change the player in check; only onFail and onSuccess run
     * actions.
     */
    boolean check(ServerPlayer player, ItemStack tool);
    void onFail(ServerPlayer player);
    void onSuccess(ServerPlayer player);

    static Requirement fromJson(JsonObject object)
    {
        // A missing "type" key makes get return null, and this line throws a NullPointerException
        // before the switch.
        String type = object.get("type").getAsString();
        ConfigHelper.debug("Requirement type is: " + type);

        return switch (type)
        {
            case "has_exp_points" -> new ExpPointsRequirement(object);
            case "has_exp_levels" -> new ExpLevelsRequirement(object);
            case "has_enchantment" -> new HasEnchantmentRequirement(object);


            default -> throw new IllegalArgumentException("Unknown Requirement type: " + type);
        };
    }

    static Requirement read(FriendlyByteBuf buf) {
        // Read type string
        String type = buf.m_130136_(Short.MAX_VALUE);
        ConfigHelper.debug("Requirement type is: " + type);

        return switch (type) {
            case "has_exp_points" ->
                    ExpPointsRequirement.read(buf);

            case "has_exp_levels" ->
                    ExpLevelsRequirement.read(buf);

            case "has_enchantment" ->
                    HasEnchantmentRequirement.read(buf);

            default ->
                    throw new IllegalArgumentException("Unknown Requirement type: " + type);
        };
    }

    static void write(FriendlyByteBuf buf, Requirement requirement) {
        // The three classes are unrelated, so the order of these instanceof tests does not change
        // which branch is taken.
        if(requirement instanceof ExpPointsRequirement points)
        {
            buf.m_130070_("has_exp_points");
            ExpPointsRequirement.write(buf, points);
        }
        else if (requirement instanceof ExpLevelsRequirement levels)
        {
            buf.m_130070_("has_exp_levels");
            ExpLevelsRequirement.write(buf, levels);

        }

        else if (requirement instanceof HasEnchantmentRequirement enchantment)
        {
            buf.m_130070_("has_enchantment");
            HasEnchantmentRequirement.write(buf, enchantment);
        }

        else
        {
            throw new IllegalArgumentException("Unsupported Requirement impl: " + requirement
                    .getClass());
        }

    }



}
