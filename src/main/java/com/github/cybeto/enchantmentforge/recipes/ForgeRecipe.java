/*
 * Defines a three-slot forging recipe in which a tool in slot 0, a gem in slot 1 and fuel in slot
 * 2 raise one enchantment on the tool to the next level listed for that gem. Gems are keyed by
 * item id or by a '#'-prefixed item tag, each mapped to a GemEnchantData holding the enchantment
 * id, the allowed levels, a fuel cost per level and requirements per level. m_5818_ gives a quick
 * yes or no. craftWithRequirements checks the gem, fuel and the player's requirements again,
 * messages the player on failure, writes the result and the reduced stacks back into the
 * container, and records the outcome in the flag that isSuccess reads. The nested Serializer
 * builds recipes from JSON and copies them across the network in a fixed field order.
 */
package com.github.cybeto.enchantmentforge.recipes;

import com.github.cybeto.enchantmentforge.config.ConfigHelper;
import com.github.cybeto.enchantmentforge.forgeregistry.RecipeSerializersRegistry;
import com.github.cybeto.enchantmentforge.forgeregistry.RecipeTypesRegistry;
import com.github.cybeto.enchantmentforge.inventories.ForgeTableInventory;
import com.github.cybeto.enchantmentforge.networking.packets.s2c.SendFailMessageToClientsOverlay;
import com.github.cybeto.enchantmentforge.recipes.requirements.ExpLevelsRequirement;
import com.github.cybeto.enchantmentforge.recipes.requirements.ExpPointsRequirement;
import com.github.cybeto.enchantmentforge.recipes.requirements.HasEnchantmentRequirement;
import com.github.cybeto.enchantmentforge.recipes.requirements.data.Requirement;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class ForgeRecipe implements Recipe<ForgeTableInventory>
{

	/**
	 * Outcome of the latest craftWithRequirements call on this instance: reset to false on entry
	 * and set true only after the enchantment is applied and the fuel and gem are consumed.
	 */
	private boolean success;
	private final ResourceLocation      id;
	private final Ingredient            tool;
	private final Ingredient            fuel;
	/**
	 * Keys are either a full item id string or '#' followed by an item tag id; getGemEnchantments
	 * returns this same map, so edits through it change matching directly.
	 */
	public final  Map<String, GemEnchantData> gemsToEnchantment;

	public ForgeRecipe(ResourceLocation id, Ingredient tool, Ingredient fuel, Map<String, GemEnchantData> gemsToEnchantment)
	{
		this.id = id;
		this.tool = tool;
		this.fuel = fuel;
		this.gemsToEnchantment = gemsToEnchantment;
		this.success = false;
	}

	@Override
	public boolean m_5818_(ForgeTableInventory inventory, Level world)
	{
		// Rejects any inventory for which m_6643_ reports fewer than 3, before slots 0 to 2 are
		// read.
		if (inventory.m_6643_() < 3) return false;

		ItemStack toolStack = inventory.m_8020_(0);
		ItemStack gemStack = inventory.m_8020_(1);
		ItemStack fuelStack = inventory.m_8020_(2);

		if (!tool.test(toolStack)) return false;
		if (!fuel.test(fuelStack)) return false;

		GemEnchantData data = resolveGemData(gemStack);
		if (data == null) return false;

		Enchantment enchant = BuiltInRegistries.f_256876_.m_7745_(data.enchantmentId());
		if (enchant == null) return false;

		int currentLevel = EnchantmentHelper.m_44843_(enchant, toolStack);
		int nextLevel    = nextLevelAbove(currentLevel, data.levelMap());

		// Only allow crafting if there IS a next level and not at max level
		return (currentLevel < enchant.m_6586_()) && (nextLevel > 0);
	}

	/**
	 * Writes a false flag and then the message text, and sends them to this one player on the
	 * SendFailMessageToClientsOverlay channel id.
	 */
	private static void sendCraftFail(ServerPlayer player, String message)
	{
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeBoolean(false);
		buf.m_130070_(message);
		NetworkManager.sendToPlayer(player, SendFailMessageToClientsOverlay.ID, buf);
	}

	/**
	 * Builds the text shown to the player from the failed requirement's own fields for the three
	 * known requirement kinds; any other kind gets the generic text. For example, an
	 * ExpLevelsRequirement with minLevel 30 gives "Need level 30".
	 */
	private static String failMessageFor(Requirement req, ServerPlayer player, ItemStack tool)
	{
		if (req instanceof ExpLevelsRequirement elr)
		{
			return "Need level " + elr.minLevel;
		}
		else if (req instanceof ExpPointsRequirement epr)
		{
			return "Need " + epr.minPoints + " XP points";
		}
		else if (req instanceof HasEnchantmentRequirement her)
		{
			Enchantment ench = BuiltInRegistries.f_256876_.m_7745_(her.enchantId);
			if (ench != null)
			{
				// full enchantment name including the required level
				String name = ench.m_44700_(her.minLevel).getString();
				return "Requires " + name;
			}
			else
			{
				// fallback if registry lookup fails
				return "Requires " + her.enchantId.m_135815_() + " lvl " + her.minLevel;
			}
		}
		return "A requirement was not met.";
	}

	/**
	 * Tries the exact id string first, so a direct entry always wins over a tag entry; then scans
	 * the '#' keys and returns the first tag the stack carries. With a HashMap, which of several
	 * matching tags is returned is not fixed. Returns null when nothing matches.
	 */
	private GemEnchantData resolveGemData(ItemStack gemStack)
	{
		ResourceLocation gemId = BuiltInRegistries.f_257033_.m_7981_(gemStack.m_41720_());

		// 1) Exact Item-ID match
		GemEnchantData direct = gemsToEnchantment.get(gemId.toString());
		if (direct != null) return direct;

		// 2) Tag-based match for keys starting with "#"
		for (Map.Entry<String, GemEnchantData> e : gemsToEnchantment.entrySet())
		{
			String key = e.getKey();
			if (!key.startsWith("#")) continue;
			ResourceLocation tagId = ResourceLocation.m_135820_(key.substring(1));
			// Keys for which m_135820_ yields null are skipped instead of failing the whole
			// lookup.
			if (tagId == null) continue;

			TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, tagId);
			if (gemStack.m_204117_(tag))
			{
				return e.getValue();
			}
		}
		return null;
	}

	/**
	 * Returns the first entry, in list order, that exceeds current, or -1 if there is none. The
	 * list is not sorted here: with [1, 3, 5] and current 1 the result is 3; with current 5 it is
	 * -1; with [5, 2] and current 1 it is 5.
	 */
	private static int nextLevelAbove(int current, List<Integer> levels)
	{
		for (int lvl : levels)
		{
			if (lvl > current)
			{
				return lvl;
			}
		}
		return -1;
	}

	/**
	 * Returns the upgraded stack on success. Every failure after the empty-slot check returns the
	 * unchanged tool stack, and an empty slot returns the empty stack, so callers must use
	 * isSuccess, not the returned stack, to tell success apart.
	 */
	public ItemStack craftWithRequirements(Container inventory, RegistryAccess registryManager, ServerPlayer player)
	{
		this.success = false;

		ItemStack toolStack = inventory.m_8020_(0);
		ItemStack gemStack  = inventory.m_8020_(1);
		ItemStack fuelStack = inventory.m_8020_(2);
		if (toolStack.m_41619_() || gemStack.m_41619_() || fuelStack.m_41619_()) return ItemStack.f_41583_;

		// ─── resolve gem data ───
		ResourceLocation gemId = BuiltInRegistries.f_257033_.m_7981_(gemStack.m_41720_());
		String gemKey = gemId.toString();
		GemEnchantData data = gemsToEnchantment.get(gemKey);
		if (data == null)
		{
			for (Map.Entry<String, GemEnchantData> entry : gemsToEnchantment.entrySet())
			{
				String key = entry.getKey();
				if (key.startsWith("#"))
				{
					ResourceLocation tagId = new ResourceLocation(key.substring(1));
					TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, tagId);
					if (gemStack.m_204117_(tag))
					{
						data = entry.getValue();
						break;
					}
				}
			}
		}
		// The gem lookup repeats resolveGemData's order: exact id first, then the first matching
		// '#' tag key.
		if (data == null) return toolStack;

		// ─── check already at max ───
		Enchantment enchant = BuiltInRegistries.f_256876_.m_7745_(data.enchantmentId);
		if (enchant == null) return toolStack;
		int currentLevel = EnchantmentHelper.m_44843_(enchant, toolStack);
		// Stops only when the level exactly equals the enchantment's m_6586_ value.
		if (currentLevel == enchant.m_6586_()) return toolStack;
		// When the tool has no level of this enchantment, currentLevel is replaced by m_182438_ of
		// the tool's m_41783_ value; any exception, including the one requireNonNull throws on
		// null, leaves it unchanged.
		if (currentLevel <= 0)
		{
			try
			{
				// static helper on EnchantmentHelper:
				currentLevel = EnchantmentHelper.m_182438_(Objects.requireNonNull(toolStack.m_41783_()));
			}
			catch (Exception ignored)
			{

			}
		}

		// ─── find next level ───
		int nextLevel = -1;
		for (int lvl : data.levelMap)
		{
			if (lvl > currentLevel)
			{
				nextLevel = lvl;
				break;
			}
		}
		// Covers both the case with no listed level above the current one (-1) and configured
		// levels of zero or below.
		if (nextLevel <= 0) return toolStack;

		// ─── check fuel cost ───
		int requiredFuel = data.costModifierPerLevel().getOrDefault(nextLevel, Integer.MAX_VALUE);
		if (fuelStack.m_41613_() < requiredFuel)
		{
			sendCraftFail(player, "Insufficient Fuel");
			return toolStack;
		}

		// ─── check every requirement successfully met before upgrading ───
		List<Requirement> requirements = data.requirementsPerLevel()
				.getOrDefault(nextLevel, Collections.emptyList());
		boolean requirementsMet = true;

		// Requirements run in list order and stop at the first failure. onSuccess has already run
		// for every requirement before it, and only the failing one sends a message and gets
		// onFail.
		if (!requirements.isEmpty())
		{
			for (Requirement requirement : requirements)
			{
				if (requirement.check(player, toolStack))
				{
					ConfigHelper.debug("Successfully Met Requirement");
					requirement.onSuccess(player);
				}
				else
				{
					sendCraftFail(player, failMessageFor(requirement, player, toolStack));
					requirement.onFail(player);
					requirementsMet = false;
					break;
				}
			}
		}

		if (!requirementsMet)
		{
			this.success = false;
			return toolStack;
		}

		// ─── apply enchant up to nextLevel, consume resources ───
		ItemStack result = toolStack.m_41777_();
		Map<Enchantment,Integer> existingEnchants = EnchantmentHelper.m_44831_(result);
		existingEnchants.put(enchant, nextLevel);
		EnchantmentHelper.m_44865_(existingEnchants, result);

		// Fuel is reduced by the level's cost and the gem by one; the reduced stacks are written
		// back into slots 1 and 2, with the result in slot 0.
		fuelStack.m_41774_(requiredFuel);
		gemStack.m_41774_(1);

		inventory.m_6836_(0, result);
		inventory.m_6836_(1, gemStack);
		inventory.m_6836_(2, fuelStack);

		this.success = true;
		return result;
	}


	@Override
	public ItemStack m_5874_(ForgeTableInventory inventory, RegistryAccess registryManager)
	{
		return ItemStack.f_41583_;  // Result comes from craftWithRequirements instead
	}

	/**
	 * Only meaningful after craftWithRequirements, and it reflects the latest call on this
	 * instance.
	 */
	public boolean isSuccess()
	{
		return success;
	}

	@Override
	public boolean m_8004_(int width, int height)
	{
		return true;
	}

	@Override
	public ItemStack m_8043_(RegistryAccess registryManager)
	{
		return ItemStack.f_41583_;
	}

	@Override
	public ResourceLocation m_6423_()
	{
		return id;
	}

	public Ingredient getTool()
	{
		return tool;
	}

	public Ingredient getFuel()
	{
		return fuel;
	}

	public Map<String, GemEnchantData> getGemEnchantments()
	{
		return gemsToEnchantment;
	}

	@Override
	public RecipeSerializer<?> m_7707_()
	{
		return RecipeSerializersRegistry.FORGE_SERIALIZER.get();
	}

	@Override
	public RecipeType<?> m_6671_()
	{
		return RecipeTypesRegistry.FORGE_TYPE.get();
	}

	/**
	 * levelMap lists the levels a gem can grant, searched in stored order; costModifierPerLevel
	 * and requirementsPerLevel are keyed by the target level, not the current one.
	 */
	public record GemEnchantData(
			ResourceLocation enchantmentId,
			List<Integer> levelMap,
			Map<Integer, Integer> costModifierPerLevel,
			Map<Integer, List<Requirement>> requirementsPerLevel
	) {}

	public static class Serializer implements RecipeSerializer<ForgeRecipe>
	{

		/**
		 * Reads the "tool" and "fuel" ingredients and a "gems_to_enchantment" object whose keys
		 * become the gem keys as written. Each value needs "enchantment", "level_map" and
		 * "cost_modifier_per_level"; "requirements" is optional.
		 */
		@Override
		public ForgeRecipe m_6729_(ResourceLocation id, JsonObject json)
		{
			Ingredient tool = Ingredient.m_43917_(json.get("tool"));
			Ingredient fuel = Ingredient.m_43917_(json.get("fuel"));

			JsonObject gemObject = json.getAsJsonObject("gems_to_enchantment");
			Map<String, GemEnchantData> map = new HashMap<>();

			for (Map.Entry<String, JsonElement> entry : gemObject.entrySet())
			{
				String gemId = entry.getKey();
				JsonObject data = entry.getValue().getAsJsonObject();

				ResourceLocation enchantId = new ResourceLocation(data.get("enchantment").getAsString());

				List<Integer> levelMap = new ArrayList<>();
				for (JsonElement e : data.getAsJsonArray("level_map"))
				{
					levelMap.add(e.getAsInt());
				}

				Map<Integer, Integer> costs = new HashMap<>();
				JsonObject costsJson = data.getAsJsonObject("cost_modifier_per_level");
				for (Map.Entry<String, JsonElement> c : costsJson.entrySet())
				{
					// Cost keys are level numbers written as strings; Integer.parseInt throws on
					// any other key, which fails the whole recipe.
					costs.put(Integer.parseInt(c.getKey()), c.getValue().getAsInt());
				}

				// --- Parse "requirements" list ---
				Map<Integer, List<Requirement>> requirementsPerLevel = new HashMap<>();
				if (data.has("requirements"))
				{
					for (JsonElement reqElement : data.getAsJsonArray("requirements"))
					{
						JsonObject reqObj = reqElement.getAsJsonObject();
						for (Map.Entry<String, JsonElement> reqEntry : reqObj.entrySet())
						{
							// Each requirements element is an object whose keys are target levels
							// written as strings. Several elements may name the same level, and
							// their requirements are appended in order: [{"3": A}, {"3": B}] gives
							// level 3 the list [A, B].
							int level = Integer.parseInt(reqEntry.getKey());
							JsonObject reqData = reqEntry.getValue().getAsJsonObject();
							Requirement req = Requirement.fromJson(reqData);
							requirementsPerLevel.computeIfAbsent(level, k -> new ArrayList<>()).add(req);
						}
					}
				}

				map.put(gemId, new GemEnchantData(enchantId, levelMap, costs, requirementsPerLevel));
			}

			return new ForgeRecipe(id, tool, fuel, map);
		}

		/**
		 * Reads fields in exactly the order m_6178_ writes them: tool, fuel, gem count, then for
		 * each gem its key, enchantment id, level list, cost pairs and requirement lists, each
		 * prefixed by its count. Any change to one side must be mirrored in the other.
		 */
		@Override
		public ForgeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf)
		{
			Ingredient tool = Ingredient.m_43940_(buf);
			Ingredient fuel = Ingredient.m_43940_(buf);

			int gemCount = buf.m_130242_();
			Map<String, GemEnchantData> map = new HashMap<>();

			for (int i = 0; i < gemCount; i++)
			{
				String gemId = buf.m_130277_();
				ResourceLocation enchantId = buf.m_130281_();

				int levelCount = buf.m_130242_();
				List<Integer> levelMap = new ArrayList<>(levelCount);
				for (int j = 0; j < levelCount; j++)
				{
					levelMap.add(buf.m_130242_());
				}

				int costCount = buf.m_130242_();
				Map<Integer, Integer> costs = new HashMap<>(costCount);
				for (int j = 0; j < costCount; j++)
				{
					int level = buf.m_130242_();
					int cost = buf.m_130242_();
					costs.put(level, cost);
				}

				// Read the requirements map's size
				int reqLevels = buf.m_130242_();
				Map<Integer, List<Requirement>> requirementsPerLevel = new HashMap<>(reqLevels);

				for (int r = 0; r < reqLevels; r++)
				{
					int lvlKey = buf.m_130242_();
					int reqCount = buf.m_130242_();
					List<Requirement> reqList = new ArrayList<>(reqCount);
					for (int q = 0; q < reqCount; q++)
					{
						// use shared Requirement I/O
						reqList.add(Requirement.read(buf));
					}
					requirementsPerLevel.put(lvlKey, reqList);
				}

				// Add this GemEnchantData to our map:
				map.put(gemId, new GemEnchantData(
						enchantId,
						levelMap,
						costs,
						requirementsPerLevel
				));
			}

			return new ForgeRecipe(id, tool, fuel, map);
		}

		/**
		 * The level list keeps its order on the wire, so nextLevelAbove picks the same level on
		 * both sides; map entries follow the source map's iteration order, which the reader does
		 * not depend on.
		 */
		@Override
		public void m_6178_(FriendlyByteBuf buf, ForgeRecipe recipe)
		{
			recipe.tool.m_43923_(buf);
			recipe.fuel.m_43923_(buf);

			buf.m_130130_(recipe.gemsToEnchantment.size());
			for (Map.Entry<String, GemEnchantData> entry : recipe.gemsToEnchantment.entrySet())
			{
				buf.m_130070_(entry.getKey());
				GemEnchantData data = entry.getValue();

				// 1) enchantmentId
				buf.m_130085_(data.enchantmentId());

				// 2) levelMap (List<Integer>)
				buf.m_130130_(data.levelMap().size());
				for (int lvl : data.levelMap())
				{
					buf.m_130130_(lvl);
				}

				// 3) costModifierPerLevel (Map<Integer, Integer>)
				buf.m_130130_(data.costModifierPerLevel().size());
				for (Map.Entry<Integer, Integer> costEntry : data.costModifierPerLevel().entrySet())
				{
					buf.m_130130_(costEntry.getKey());    // level
					buf.m_130130_(costEntry.getValue());  // cost
				}

				// 4) requirementsPerLevel (Map<Integer, List<Requirement>>)

				// 4a) Write how many entries this map has
				Map<Integer, List<Requirement>> reqs =
						data.requirementsPerLevel();
				buf.m_130130_(reqs.size());

				// 4b) For each level key:
				for (Map.Entry<Integer, List<Requirement>> reqEntry
						: reqs.entrySet())
				{
					// a) Write the level key
					buf.m_130130_(reqEntry.getKey());

					// b) Write how many Requirement objects are in this list
					List<Requirement> list = reqEntry.getValue();
					buf.m_130130_(list.size());

					// c) Write each Requirement to the buffer using the shared I/O helper
					for (Requirement req : list)
					{
						Requirement.write(buf, req);
					}
				}
			}
		}
	}
}
