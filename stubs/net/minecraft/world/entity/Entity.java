// Stand-in: Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {

    private static int nextId;

    public int f_19797_;
    public boolean alive = true;
    public boolean swimming;
    public boolean passenger;
    public float yRot;
    private int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position;
    private AABB box;

    public Entity(final EntityType<?> type, final Level level) {
        this.type = type;
        this.level = level;
        m_6034_(0, 0, 0);
    }

    public boolean m_6084_() { return alive; }
    public boolean m_6069_() { return swimming; }
    public boolean m_20159_() { return passenger; }
    /**
     * Built from the id, so setId changes it; Minecraft's entities get a random UUID.
     */
    public UUID m_20148_() { return new UUID(0, id); }
    public int m_19879_() { return id; }
    public void setId(final int id) { this.id = id; }
    public void m_20011_(final AABB box) { this.box = box; }
    public AABB getBoundingBox() { return box; }
    public EntityDimensions m_6972_(final Pose pose) { return type.dimensions; }
    public Pose m_20089_() { return Pose.STANDING; }
    public Vec3 m_20182_() { return position; }
    public Level m_9236_() { return level; }
    public float m_146908_() { return yRot; }
    public EntityType<?> m_6095_() { return type; }

    public void m_6034_(final double x, final double y, final double z) {
        position = new Vec3(x, y, z);
        box = m_6972_(m_20089_()).m_20393_(position);
    }
}
