// Stand-in: Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerEvent {

    private final Player player;

    public PlayerEvent(final Player player) { this.player = player; }
    public Player getEntity() { return player; }

    public static class StartTracking extends PlayerEvent {

        private final Entity target;

        public StartTracking(final Player player, final Entity target) {
            super(player);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {

        public PlayerLoggedOutEvent(final Player player) { super(player); }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {

        /**
         * No end-conquered flag, unlike Forge's respawn event.
         */
        public PlayerRespawnEvent(final Player player) { super(player); }
    }
}
