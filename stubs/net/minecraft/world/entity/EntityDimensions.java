// Stand-in: Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityDimensions {

    private final float width;
    private final float height;

    public EntityDimensions(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    public AABB m_20393_(final Vec3 pos) {
        final double half = width / 2.0;
        return new AABB(pos.f_82479_ - half, pos.f_82480_, pos.f_82481_ - half,
                pos.f_82479_ + half, pos.f_82480_ + height, pos.f_82481_ + half);
    }
}
