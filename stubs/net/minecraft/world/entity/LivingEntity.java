// Stand-in: Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {

    public float f_20883_;
    /**
     * m_21255_ and m_5803_ just return these fields, while the game reads synced entity state.
     */
    public boolean fallFlying;
    public boolean sleeping;

    public LivingEntity(final EntityType<?> type, final Level level) { super(type, level); }
    public boolean m_21255_() { return fallFlying; }
    public boolean m_5803_() { return sleeping; }
}
