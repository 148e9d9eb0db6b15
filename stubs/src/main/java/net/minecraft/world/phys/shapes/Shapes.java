// Stand-in for Minecraft: shape helpers.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public final class Shapes {
    private Shapes() {
    }

    public static VoxelShape block() {
        return new VoxelShape(0, 0, 0, 1, 1, 1);
    }

    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        List<double[]> boxes = new ArrayList<>(first.toAabbs());
        for (VoxelShape shape : others) boxes.addAll(shape.toAabbs());
        // Boxes are only listed together here, not merged as in Minecraft.
        return new VoxelShape(boxes);
    }
}
