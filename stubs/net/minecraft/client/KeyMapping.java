// Stand-in: Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {

    public final String name;
    public final int key;
    public final String category;
    boolean down;

    /**
     * Context and type are dropped; Forge's KeyMapping keeps both.
     */
    public KeyMapping(final String name, final KeyConflictContext context, final InputConstants.Type type,
                      final int key, final String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean m_90857_() { return down; }
}
