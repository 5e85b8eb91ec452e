// Stand-in: Forge.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent {

    public final LogicalSide side;
    public final Phase phase;

    public TickEvent(final LogicalSide side, final Phase phase) {
        this.side = side;
        this.phase = phase;
    }

    public enum Phase {
        START, END
    }

    public static class PlayerTickEvent extends TickEvent {

        public final Player player;

        public PlayerTickEvent(final Phase phase, final Player player) {
            // Takes the side from the level's m_5776_, whereas Forge picks SERVER exactly when the
            // player is a ServerPlayer.
            super(player.m_9236_().m_5776_() ? LogicalSide.CLIENT : LogicalSide.SERVER, phase);
            this.player = player;
        }
    }

    public static class ClientTickEvent extends TickEvent {

        public ClientTickEvent(final Phase phase) { super(LogicalSide.CLIENT, phase); }
    }
}
