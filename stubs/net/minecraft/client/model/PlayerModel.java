// Stand-in: Minecraft.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {

    public final ModelPart f_103374_;
    public final ModelPart f_103375_;
    public final ModelPart f_103378_;

    /**
     * slim is not kept, unlike Minecraft's PlayerModel, which stores it.
     */
    public PlayerModel(final ModelPart root, final boolean slim) {
        super(root);
        f_103374_ = root.getChild("left_sleeve");
        f_103375_ = root.getChild("right_sleeve");
        f_103378_ = root.getChild("jacket");
    }

    @Override
    public void m_6973_(final T entity, final float limbSwing, final float limbSwingAmount,
                        final float ageInTicks, final float netHeadYaw, final float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103374_.copyFrom(f_102812_);
        f_103375_.copyFrom(f_102811_);
        f_103378_.copyFrom(f_102810_);
    }
}
