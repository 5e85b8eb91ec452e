// Stand-in: Minecraft.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {

    /**
     * Plain ResourceLocations here, while the game's ModelLayers holds ModelLayerLocation values.
     */
    public static final ResourceLocation f_171162_ = new ResourceLocation("minecraft", "player");
    public static final ResourceLocation f_171166_ = new ResourceLocation("minecraft", "player_slim");

    private ModelLayers() {
    }
}
