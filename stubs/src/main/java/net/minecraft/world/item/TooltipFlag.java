// Stand-in for Minecraft: whether tooltips show advanced details.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean isAdvanced();

    record Default(boolean advanced, boolean creative) implements TooltipFlag {
        public static final Default f_256752_ = new Default(false, false);
        public static final Default f_256730_ = new Default(true, false);

        @Override
        public boolean isAdvanced() {
            return advanced;
        }
    }
}
