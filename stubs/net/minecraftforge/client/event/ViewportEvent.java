// Stand-in: Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;

public class ViewportEvent {

    public static class ComputeCameraAngles extends ViewportEvent {

        private final Camera camera;
        private final double partialTick;
        private float roll;

        /**
         * Roll starts at zero and there is no yaw or pitch; Forge builds this event with the
         * current yaw, pitch and roll.
         */
        public ComputeCameraAngles(final Camera camera, final double partialTick) {
            this.camera = camera;
            this.partialTick = partialTick;
        }

        public Camera getCamera() { return camera; }
        public double getPartialTick() { return partialTick; }
        public float getRoll() { return roll; }
        public void setRoll(final float roll) { this.roll = roll; }
    }
}
