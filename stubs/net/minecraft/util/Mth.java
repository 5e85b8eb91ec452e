// Stand-in: Minecraft.
package net.minecraft.util;

public final class Mth {

    private Mth() {
    }

    public static int m_14045_(final int value, final int min, final int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float m_14036_(final float value, final float min, final float max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float m_14179_(final float t, final float a, final float b) { return a + t * (b - a); }
    /**
     * Exact; Minecraft's Mth reads sine and cosine from a table.
     */
    public static float m_14031_(final float radians) { return (float) Math.sin(radians); }
    public static float m_14089_(final float radians) { return (float) Math.cos(radians); }
}
