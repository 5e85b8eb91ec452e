// Stand-in: Minecraft.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class EntityModelSet {

    /**
     * Layer ignored: every call builds the same blank parts.
     */
    public ModelPart m_171103_(final ResourceLocation layer) {
        final Map<String, ModelPart> parts = new HashMap<>();
        for (final String name : new String[] {"head", "hat", "body", "jacket", "right_arm", "left_arm",
            "right_sleeve", "left_sleeve", "left_leg"}) {
            parts.put(name, new ModelPart(Map.of()));
        }
        return new ModelPart(parts);
    }
}
