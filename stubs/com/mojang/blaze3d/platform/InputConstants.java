// Stand-in: Minecraft.
package com.mojang.blaze3d.platform;

public final class InputConstants {

    private InputConstants() {
    }

    /**
     * Only KEYSYM here; the game's enum also has SCANCODE and MOUSE.
     */
    public enum Type {
        KEYSYM
    }
}
