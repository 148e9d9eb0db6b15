/*
 * Holds one configured reaction (a message, a list of commands and an optional sound) and performs
 * it for a player in execute. It is built from a recipe's JSON object or rebuilt from a network
 * buffer by read, and write and read must stay in step field by field. Message, message type and
 * commands are fixed once built; the sound fields are assigned only inside the constructors. An
 * empty JSON object gives an action whose execute does nothing.
 */
package com.github.cybeto.enchantmentforge.recipes.requirements.data;

import com.github.cybeto.enchantmentforge.config.ConfigHelper;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class ActionData
{
    private final String message;
    private final String messageType;
    /**
     * Commands run in this list order, and entries may hold the %player% and %player_coords%
     * placeholders that execute replaces.
     */
    private final List<String> commands;
    /**
     * Null means no sound; volume and pitch then stay at 1.0 and are not sent by write.
     */
    private ResourceLocation soundId;

    private float volume;
    private float pitch;

    public ActionData(JsonObject json)
    {
        this.message = json.has("message") ? json.get("message").getAsString() : "";
        // execute treats any message-type other than "ACTION" (in any letter case) the same as the
        // "CHAT" default.
        this.messageType = json.has("message-type") ? json.get("message-type").getAsString() : "CHAT";
        this.commands = new ArrayList<>();
        if (json.has("commands"))
        {
            // Each element is converted with getAsString, so a nested object in the list makes
            // construction throw.
            json.getAsJsonArray("commands").forEach(e -> commands.add(e.getAsString()));
        }

        if (json.has("sound"))
        {
            ConfigHelper.debug("Action Data Has Custom Sound");
            JsonObject s = json.getAsJsonObject("sound");

            // These volume and pitch checks only log; the values themselves are read below.
            if (s.has("volume"))
            {
                ConfigHelper.debug("Action Data Has Custom Volume");
            }
            else
            {
                ConfigHelper.debug("Action Data Has No Volume Defaulting To 1");

            }

            if (s.has("pitch"))
            {
                ConfigHelper.debug("Action Data Has Custom Pitch");
            }
            else
            {
                ConfigHelper.debug("Action Data Has No Pitch Defaulting To 1");

            }
            // The "type" key inside "sound" is required, while volume and pitch fall back to 1.0
            // when missing.
            this.soundId = ResourceLocation.m_135820_(s.get("type").getAsString());
            this.volume = s.has("volume") ? s.get("volume").getAsFloat() : 1.0f;
            this.pitch = s.has("pitch") ? s.get("pitch").getAsFloat() : 1.0f;
            // An invalid or empty id counts as no sound, so write also sends no sound section for it.
            if (soundId == null || soundId.toString().isEmpty()) {
                this.soundId = null;
                this.volume  = 1.0f;
                this.pitch   = 1.0f;
            }

        } else {
            ConfigHelper.debug("Action Data Has No Custom Sound");
            this.soundId = null;
            this.volume  = 1.0f;
            this.pitch   = 1.0f;
        }

        if (!message.isEmpty())
        {
            ConfigHelper.debug("Action Data Has Message : " + message);
        }
        else
        {
            ConfigHelper.debug("Action Data Has No Message : " + message);
        }

        if (!this.commands.isEmpty())
        {
            ConfigHelper.debug("Action Data Has Commands : " + this.commands);

        }
        else
        {
            ConfigHelper.debug("Action Data Has No Commands : " + this.commands);
        }
    }

    /**
     * Must mirror write exactly: any change to the field order or types there needs the same
     * change here, or every later field is misread.
     */
    public static ActionData read(FriendlyByteBuf buf) {
        // 1) message + messageType
        String message     = buf.m_130136_(Short.MAX_VALUE);
        String messageType = buf.m_130136_(Short.MAX_VALUE);

        // 2) commands
        int count = buf.m_130242_();
        List<String> commands = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            commands.add(buf.m_130136_(Short.MAX_VALUE));
        }

        // 3) sound
        boolean hasSound = buf.readBoolean();
        ResourceLocation soundId = null;
        float vol   = 1.0f;
        float pitch = 1.0f;
        if (hasSound) {
            soundId = buf.m_130281_();
            vol     = buf.readFloat();
            pitch   = buf.readFloat();
        }

        return new ActionData(
                message,
                messageType,
                commands,
                soundId,
                vol,
                pitch
        );
    }

    private ActionData(
            String message,
            String messageType,
            List<String> commands,
            ResourceLocation soundId,
            float volume,
            float pitch
    ) {
        this.message       = message;
        this.messageType   = messageType;
        // Copies the list, so the caller's list can change afterwards without affecting this
        // action.
        this.commands      = new ArrayList<>(commands);
        this.soundId       = soundId;
        this.volume        = volume;
        this.pitch         = pitch;
    }

    public void execute(ServerPlayer player)
    {
        // 1) Send a message (chat or action bar)
        if (message != null && !message.isEmpty())
        {
            ConfigHelper.debug("Executing Custom Message : " + this.message + " with Type : " + messageType);

            // Only the string "ACTION", ignoring case, passes true here; "CHAT" and any unknown
            // type pass false.
            boolean actionBar = "ACTION".equalsIgnoreCase(messageType);
            player.m_240418_(Component.m_130674_(message), actionBar);
        }

        // 2) Run commands silently
        if (!commands.isEmpty() && player.m_20194_() != null)
        {
            ConfigHelper.debug("Executing Custom Commands");

            MinecraftServer server = player.m_20194_();
            // Build silent command source
            CommandSourceStack silentSource = server.m_129893_()
                    .m_165484_(CommandSource.f_80164_)
                    .m_81324_();

            // In each command, %player% is replaced by m_6302_ and %player_coords% by the three
            // components of m_20183_ joined with single spaces. Each command has its own try
            // block, so a failing one is only logged and the rest still run in order.
            for (String cmd : commands)
            {
                // Replace placeholders
                String parsed = cmd
                        .replace("%player%", player.m_6302_())
                        .replace("%player_coords%", player.m_20183_().m_123341_() + " " + player.m_20183_().m_123342_() + " " + player.m_20183_().m_123343_());
                ConfigHelper.debug("Parsed Command " + parsed);

                try
                {
                    ConfigHelper.debug("Executing Command: " + parsed);
                    server.m_129892_().m_230957_(silentSource, parsed);
                } catch (Exception e)
                {
                    ConfigHelper.debug("Saved You From A Crash :p");
                    ConfigHelper.debug("Failed to execute Command: " + parsed);
                }
            }
        }

        if (soundId != null && !soundId.toString().isEmpty())
        {
            ConfigHelper.debug("Executing Custom Sound With ID: " + soundId);
            // The sound is looked up at execution time; when the lookup returns null, nothing
            // plays and nothing is logged beyond the line above.
            SoundEvent soundEvent = BuiltInRegistries.f_256894_.m_7745_(soundId);

            if (soundEvent != null)
            {
                // The sound plays at the player's position under SoundSource.PLAYERS, with the
                // stored volume and pitch.
                player.m_9236_().m_5594_(
                        null,
                        player.m_20183_(),
                        soundEvent,
                        SoundSource.PLAYERS,
                        volume,
                        pitch
                );
            }
        }
    }
    /**
     * A null message or message type is sent as an empty string, which execute treats as no
     * message and as a non-action-bar type. The command count goes before the strings because read
     * relies on it to know how many strings to take.
     */
    public static void write(FriendlyByteBuf buf, ActionData action) {
        // 1) Write message + messageType (UTF-strings)
        buf.m_130070_(action.message == null ? "" : action.message);
        buf.m_130070_(action.messageType == null ? "" : action.messageType);

        // 2) Write commands
        buf.m_130130_(action.commands.size());
        for (String c : action.commands) {
            buf.m_130070_(c);
        }

        // 3) Write “hasSound” + if true, write soundId, volume, pitch
        buf.writeBoolean(action.soundId != null);
        if (action.soundId != null) {
            buf.m_130085_(action.soundId);
            buf.writeFloat(action.volume);
            buf.writeFloat(action.pitch);
        }
    }

}
