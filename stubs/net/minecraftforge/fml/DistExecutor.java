// Stand-in: Forge.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {

    private DistExecutor() {
    }

    /**
     * Checks ModLoader.dist, where Forge checks FMLEnvironment.dist.
     */
    public static void unsafeRunWhenOn(final Dist dist, final Supplier<Runnable> toRun) {
        if (ModLoader.dist == dist) {
            toRun.get().run();
        }
    }
}
