// Stand-in: Forge.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

public class EntityRenderersEvent {

    public static class AddLayers extends EntityRenderersEvent {

        private final Map<String, PlayerRenderer> skins;

        public AddLayers(final Map<String, PlayerRenderer> skins) { this.skins = skins; }

        public Set<String> getSkins() { return skins.keySet(); }
        public LivingEntityRenderer<?> getSkin(final String name) { return skins.get(name); }
        /**
         * A new set per call; Forge returns the game's own model set.
         */
        public EntityModelSet getEntityModels() { return new EntityModelSet(); }
    }
}
