// Stand-in: Minecraft.
package net.minecraft.client.renderer.entity;

/**
 * Only a model type parameter; the game's class is generic over entity and model.
 */
public class LivingEntityRenderer<M> {

    protected M f_115290_;

    public M getModel() { return f_115290_; }
}
