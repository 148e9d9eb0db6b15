// Stand-in for Minecraft: a set of feature flags (always empty here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet();

    public static FeatureFlagSet m_246902_() {
        return EMPTY;
    }
}
