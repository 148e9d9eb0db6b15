// Stand-in for Architectury: keeps the render type of each block for the client.
package dev.architectury.registry.client.rendering;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;

public final class RenderTypeRegistry {
    private static final Map<Block, RenderType> TYPES = new HashMap<>();

    private RenderTypeRegistry() {
    }

    public static void register(RenderType type, Block... blocks) {
        for (Block block : blocks) TYPES.put(block, type);
    }

    public static RenderType getRenderType(Block block) {
        return TYPES.get(block);
    }
}
