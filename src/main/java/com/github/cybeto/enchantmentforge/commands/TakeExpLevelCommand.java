/*
 * Adds a command tree rooted at the literal "take" with two branches, "level" and "points", each
 * taking a player selector and a positive integer amount. init hooks register into Architectury's
 * command registration event, so register runs with each dispatcher the event supplies. Both
 * branches share one shape: read the target and amount, refuse with a message and result 0 when
 * the amount exceeds the player's stored field, otherwise pass the negated amount to the player
 * and report success with the amount as the result.
 */
package com.github.cybeto.enchantmentforge.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import dev.architectury.event.events.common.CommandRegistrationEvent;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class TakeExpLevelCommand {

    public static void init() {
        // Must be called before the event fires, or register never sees a dispatcher; only the
        // dispatcher is passed on, the registry and selection arguments are dropped.
        CommandRegistrationEvent.EVENT.register((dispatcher, registry, selection) -> register(dispatcher));
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires predicate sits on the root "take" node, so both branches are gated by the
        // same m_6761_(2) check before any of their arguments are parsed.
        dispatcher.register(
                Commands.m_82127_("take")
                        .requires(src -> src.m_6761_(2))
                        // Levels
                        .then(Commands.m_82127_("level")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("levels", IntegerArgumentType.integer(1))
                                                .executes(ctx -> {
                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                                                    // integer(1) sets a minimum of 1, so Brigadier
                                                    // rejects zero or negative amounts while parsing and
                                                    // they never reach this lambda.
                                                    int levels = IntegerArgumentType.getInteger(ctx, "levels");

                                                    // The bound is strict: if f_36078_ is 5, asking for
                                                    // 5 passes, while asking for 6 sends the refusal and
                                                    // leaves the player untouched.
                                                    if (levels > target.f_36078_) {
                                                        ctx.getSource().m_288197_(
                                                                () -> Component.m_237113_(target.m_7755_().getString() + " has " + target.f_36078_ + " levels, not enough to remove " + levels + "."),
                                                                false);
                                                        // Returning 0 marks this run as unsuccessful to
                                                        // whatever reads the command result.
                                                        return 0;
                                                    }

                                                    // The count is passed negated, and only after the
                                                    // check above has made sure it is not larger than
                                                    // f_36078_.
                                                    target.m_6749_(-levels);
                                                    ctx.getSource().m_288197_(
                                                            () -> Component.m_237113_("Removed " + levels + " levels from " + target.m_7755_().getString()),
                                                            true);
                                                    // The result equals the amount taken, for example 3
                                                    // for "take level <player> 3".
                                                    return levels;
                                                })
                                        )
                                )
                        )
                        // XP Points
                        .then(Commands.m_82127_("points")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("points", IntegerArgumentType.integer(1))
                                                .executes(ctx -> {
                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                                                    int points = IntegerArgumentType.getInteger(ctx, "points");

                                                    // Same strict bound as the level branch but against
                                                    // f_36079_; an amount equal to the stored value
                                                    // passes.
                                                    if (points > target.f_36079_) {
                                                        ctx.getSource().m_288197_(
                                                                () -> Component.m_237113_(target.m_7755_().getString() + " has " + target.f_36079_ + " XP points, not enough to remove " + points + "."),
                                                                false);
                                                        return 0;
                                                    }

                                                    // Here m_6756_ receives the negated point count,
                                                    // where the level branch calls m_6749_.
                                                    target.m_6756_(-points);
                                                    ctx.getSource().m_288197_(
                                                            () -> Component.m_237113_("Removed " + points + " XP points from " + target.m_7755_().getString()),
                                                            true);
                                                    return points;
                                                })
                                        )
                                )
                        )
        );
    }
}
