// Stand-in: Minecraft.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public class PlayerRenderer extends LivingEntityRenderer<PlayerModel<AbstractClientPlayer>> {

    public PlayerRenderer(final EntityModelSet models, final boolean slim) {
        // No render layers are added, unlike Minecraft's player renderer.
        f_115290_ = new PlayerModel<>(models.m_171103_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim);
    }
}
