// Stand-in: Forge.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {

    private NetworkRegistry() {
    }

    public static SimpleChannel newSimpleChannel(final ResourceLocation name, final Supplier<String> version,
                                                 final Predicate<String> client, final Predicate<String> server) {
        // Arguments ignored; Forge uses them to check versions.
        return new SimpleChannel();
    }
}
