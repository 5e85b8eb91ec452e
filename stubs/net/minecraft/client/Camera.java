// Stand-in: Minecraft.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {

    public Vec3 position;
    private final float yRot;

    public Camera(final Vec3 position, final float yRot) {
        this.position = position;
        this.yRot = yRot;
    }

    /**
     * Turns the move by yaw only and adds up straight to y, while the game's Camera also applies
     * pitch.
     */
    protected void m_90568_(final double forward, final double up, final double left) {
        final double yaw = Math.toRadians(yRot);
        position = position.m_82520_(-Math.sin(yaw) * forward + Math.cos(yaw) * left, up,
                Math.cos(yaw) * forward + Math.sin(yaw) * left);
    }
}
