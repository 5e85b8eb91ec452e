// Stand-in: Forge.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

public final class ModLoader {

    public static final EventBus MOD_BUS = new EventBus();
    public static Dist dist;

    private ModLoader() {
    }

    public static void load(final Dist side) throws Exception {
        dist = side;
        final ClassLoader loader = ModLoader.class.getClassLoader();
        final URL toml = loader.getResource("META-INF/mods.toml");
        final String modId = new String(toml.openStream().readAllBytes()).replaceAll("(?s).*modId\\s*=\\s*\"(.+?)\".*", "$1");
        final Path root = Path.of(toml.toURI()).getParent().getParent();
        // Walks the folder holding META-INF, so mods load only unpacked, where FML also loads
        // jars.
        for (final Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            final String name = root.relativize(file).toString().replace(File.separatorChar, '.');
            final Class<?> type = Class.forName(name.replaceAll("\\.class$", ""), false, loader);
            final Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
            final Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
    }
}
