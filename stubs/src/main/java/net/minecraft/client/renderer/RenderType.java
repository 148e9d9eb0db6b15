// Stand-in for Minecraft: a block render layer.
package net.minecraft.client.renderer;

public record RenderType(String name) {
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped");

    public static RenderType m_110457_() {
        return CUTOUT_MIPPED;
    }
}
