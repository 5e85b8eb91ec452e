// Stand-in: Minecraft.
package net.minecraft.client.model.geom;

import java.util.Map;

public class ModelPart {

    public float f_104200_;
    public float f_104201_;
    public float f_104205_;
    private final Map<String, ModelPart> children;

    public ModelPart(final Map<String, ModelPart> children) { this.children = children; }
    /**
     * Unknown names give null; Minecraft's ModelPart throws instead.
     */
    public ModelPart getChild(final String name) { return children.get(name); }

    public void copyFrom(final ModelPart other) {
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104205_ = other.f_104205_;
    }
}
