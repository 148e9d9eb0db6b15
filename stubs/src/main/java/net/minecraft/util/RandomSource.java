// Stand-in for Minecraft: a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public float m_188501_() {
        return random.nextFloat();
    }
}
