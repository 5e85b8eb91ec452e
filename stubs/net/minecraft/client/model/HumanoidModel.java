// Stand-in: Minecraft.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {

    public final ModelPart f_102808_;
    public final ModelPart f_102809_;
    public final ModelPart f_102810_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    public final ModelPart f_102814_;

    public HumanoidModel(final ModelPart root) {
        f_102808_ = root.getChild("head");
        f_102809_ = root.getChild("hat");
        f_102810_ = root.getChild("body");
        f_102811_ = root.getChild("right_arm");
        f_102812_ = root.getChild("left_arm");
        f_102814_ = root.getChild("left_leg");
    }

    /** Poza stojąca; x i zRot głowy i tułowia zostają jak były. */
    public void m_6973_(final T entity, final float limbSwing, final float limbSwingAmount,
                        final float ageInTicks, final float netHeadYaw, final float headPitch) {
        // All six arguments are ignored; Minecraft's humanoid model derives its pose from them.
        f_102808_.f_104201_ = 0F;
        f_102810_.f_104201_ = 0F;
        f_102811_.f_104200_ = -5F;
        f_102811_.f_104201_ = 2F;
        f_102811_.f_104205_ = 0F;
        f_102812_.f_104200_ = 5F;
        f_102812_.f_104201_ = 2F;
        f_102812_.f_104205_ = 0F;
        f_102814_.f_104201_ = 12F;
        f_102809_.copyFrom(f_102808_);
    }
}
