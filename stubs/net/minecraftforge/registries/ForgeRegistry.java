// Stand-in: Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {

    private final Map<V, ResourceLocation> keys = new HashMap<>();

    /**
     * Never frozen; Forge's locks after loading.
     */
    public void register(final ResourceLocation key, final V value) { keys.put(value, key); }
    public ResourceLocation getKey(final V value) { return keys.get(value); }
}
