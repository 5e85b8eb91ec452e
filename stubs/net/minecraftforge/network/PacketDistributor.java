// Stand-in: Forge.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {

    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /**
     * All players in the level; Forge sends to trackers and self.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(e -> e.m_9236_().players);

    private final Function<T, List<?>> players;

    private PacketDistributor(final Function<T, List<?>> players) { this.players = players; }
    public PacketTarget with(final Supplier<T> target) { return new PacketTarget(players.apply(target.get())); }

    public record PacketTarget(List<?> players) {
    }
}
