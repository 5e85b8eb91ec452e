// Stand-in: Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {

    public static final EntityType<Player> PLAYER = new EntityType<>(0.6F, 1.8F);

    final EntityDimensions dimensions;

    /**
     * Takes only width and height, while the game's EntityType also needs a factory and category.
     */
    public EntityType(final float width, final float height) { this.dimensions = new EntityDimensions(width, height); }
}
