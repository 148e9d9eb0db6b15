// Stand-in for Minecraft: the server. It loads item tags and recipes from the data on the classpath,
// fires command registration, lets players join (with their client), ticks, and takes console commands.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.PlayerEvent;
import io.netty.buffer.Unpooled;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeManager;
import standin.Resources;

public class MinecraftServer implements CommandSource {
    private final RecipeManager recipeManager = new RecipeManager();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel(this);
    public final List<String> consoleOutput = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public MinecraftServer() {
        loadItemTags();
        recipeManager.load();
        CommandRegistrationEvent.EVENT.fire(l -> l.register(commands.getDispatcher(), new CommandBuildContext(), Commands.CommandSelection.ALL));
    }

    private static void loadItemTags() {
        for (Map.Entry<ResourceLocation, URL> file : Resources.data("tags/items").entrySet()) {
            List<Item> items = new ArrayList<>();
            for (JsonElement value : JsonParser.parseString(Resources.read(file.getValue())).getAsJsonObject().getAsJsonArray("values")) {
                Item item = BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(value.getAsString()));
                if (item != null) items.add(item);
            }
            BuiltInRegistries.f_257033_.bindTag(file.getKey(), items);
        }
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public Commands m_129892_() {
        return commands;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, 4, this, false);
    }

    /** A player joins: its client (if this process has one) connects and gets the recipes, then PLAYER_JOIN fires. */
    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        playerList.add(player);
        Minecraft client = Minecraft.m_91087_();
        if (client != null) {
            client.connect(player);
            client.receiveRecipes(new FriendlyByteBuf(Unpooled.copiedBuffer(writeRecipes().unwrap())));
        }
        PlayerEvent.PLAYER_JOIN.fire(l -> l.join(player));
        return player;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private FriendlyByteBuf writeRecipes() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(recipeManager.getRecipes().size());
        for (Recipe<?> recipe : recipeManager.getRecipes()) {
            buf.m_130085_(BuiltInRegistries.RECIPE_SERIALIZER.m_7981_(recipe.m_7707_()));
            buf.m_130085_(recipe.m_6423_());
            ((RecipeSerializer) recipe.m_7707_()).m_6178_(buf, recipe);
        }
        return buf;
    }

    /** Queues a task for the server thread; it runs at the start of the next tick, as the game runs tasks between ticks. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One game tick: the queued tasks, the level, then each open menu synced to its client copy, then the client. */
    public void tick() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) task.run();
        overworld.tick();
        Minecraft client = Minecraft.m_91087_();
        if (client == null || client.f_91074_ == null) return;
        ServerPlayer player = playerList.m_11259_(client.f_91074_.m_20148_());
        if (player != null && player.f_36096_ != null && client.f_91074_.f_36096_ != null) client.f_91074_.f_36096_.syncFrom(player.f_36096_);
        client.tick();
    }

    /** A line typed on the server console, run with permission 4. */
    public int runConsoleCommand(String line) {
        return commands.m_230957_(m_129893_(), line);
    }

    @Override
    public void sendSystemMessage(Component message) {
        consoleOutput.add(message.getString());
        System.out.println(message.getString());
    }
}
