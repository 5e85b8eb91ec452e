package com.belnemex.client;

import com.belnemex.BelneMex;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.util.Mth;

/**
 * Model gracza, którego górna część ciała przechyla się wokół wysokości bioder.
 */
public class LeanPlayerModel extends PlayerModel<AbstractClientPlayer> {

    public LeanPlayerModel(final ModelPart root, final boolean slim) {
        super(root, slim);
    }

    @Override
    public void m_6973_(final AbstractClientPlayer entity, final float limbSwing, final float limbSwingAmount,
                        final float ageInTicks, final float netHeadYaw, final float headPitch) {
        // zerujemy x i zRot głowy i tułowia, zmienione przy poprzednim przechyle
        f_102808_.f_104200_ = 0F; f_102808_.f_104205_ = 0F; // head
        f_102810_.f_104200_ = 0F; f_102810_.f_104205_ = 0F; // body
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The lean is blended with the current partial tick so the tilt moves smoothly between
        // game ticks.
        final float lean = ClientLeanData.get(entity.m_19879_(), Minecraft.m_91087_().m_91296_());
        if (Math.abs(lean) < 0.001F) {
            return;
        }
        // A lean of +1 gives -MAX_ANGLE_DEG in radians. VISUAL_SIGN can flip the side the model
        // tilts.
        final float ang = -lean * (float) Math.toRadians(BelneMex.MAX_ANGLE_DEG) * ClientLeanData.VISUAL_SIGN;
        // The pivot height is taken from f_102814_'s y, so the upper body turns around that point.
        final float hipY = f_102814_.f_104201_;
        // wszystko nad biodrami przechyla się razem; nogi zostają w pionie
        final ModelPart[] upper = {
                f_102808_, f_102809_,                 // głowa i nakrycie głowy
                f_102810_, f_103378_,                 // tułów i kurtka
                f_102812_, f_102811_,                 // lewe i prawe ramię
                f_103374_, f_103375_                  // rękawy
        };
        // Every part uses the same angle and pivot, so the upper body moves as one rigid piece.
        for (final ModelPart part : upper) {
            rotateAroundHip(part, ang, hipY);
        }
    }

    /** Obrót położenia części w płaszczyźnie XY wokół punktu (0, hipY) i dodanie kąta do zRot. */
    private static void rotateAroundHip(final ModelPart part, final float ang, final float hipY) {
        final float rx = part.f_104200_;
        // The position is rotated relative to the pivot. For a part at (0, 0) with hipY 12 and ang
        // 0.1: x ≈ 1.2, y ≈ 0.06.
        final float ry = part.f_104201_ - hipY;
        final float c = Mth.m_14089_(ang);
        final float s = Mth.m_14031_(ang);
        part.f_104200_ = rx * c - ry * s;
        part.f_104201_ = hipY + rx * s + ry * c;
        // The angle is added rather than assigned, so the zRot that super just set is kept.
        part.f_104205_ += ang;
    }
}
