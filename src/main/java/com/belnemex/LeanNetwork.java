/*
 * Defines the mod's packet channel and its two messages: the lean key state sent from client to
 * server, and a per-entity lean target sent from server to client. register() must run before any
 * message is sent, because it binds InputPacket to id 0 and SyncPacket to id 1 together with their
 * encoders, decoders and handlers. Both handlers queue their work with enqueueWork and then mark
 * the packet handled.
 */
package com.belnemex;

import com.belnemex.client.ClientLeanData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Kanał pakietów BelneMex.
 *
 * <ul>
 *   <li>{@link InputPacket} C→S: klawisze przechyłu gracza (-1/0/+1).</li>
 *   <li>{@link SyncPacket} S→C: cel przechyłu gracza do pokazania na jego modelu.</li>
 * </ul>
 *
 * Cały stan przechodzi przez serwer — moderuje go LeanManager.
 */
public final class LeanNetwork {

    private static final String PROTOCOL = "1";

    /**
     * Both acceptance predicates compare the remote version string exactly with PROTOCOL, so a
     * peer reporting any other string is refused on either side.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(BelneMex.MODID, "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    private LeanNetwork() {
    }

    public static void register() {
        // The discriminator ids 0 and 1 must match on client and server, otherwise a packet is
        // decoded as the wrong record.
        CHANNEL.registerMessage(0, InputPacket.class,
                InputPacket::encode, InputPacket::decode, InputPacket::handle);
        CHANNEL.registerMessage(1, SyncPacket.class,
                SyncPacket::encode, SyncPacket::decode, SyncPacket::handle);
    }

    /** Klawisze przechyłu gracza: -1 lewo / 0 nic / +1 prawo. */
    public record InputPacket(byte state) {

        public void encode(final FriendlyByteBuf buf) {
            buf.writeByte(this.state);
        }

        /**
         * The byte is taken as read with no range check, so any value from -128 to 127 reaches
         * LeanManager.setTarget unchanged.
         */
        public static InputPacket decode(final FriendlyByteBuf buf) {
            return new InputPacket(buf.readByte());
        }

        public static void handle(final InputPacket msg, final Supplier<NetworkEvent.Context> ctx) {
            final var c = ctx.get();
            c.enqueueWork(() -> {
                // A null sender means no server player sent the packet, and such a packet is
                // dropped without changing any lean.
                final ServerPlayer p = c.getSender();
                if (p != null) {
                    LeanManager.setTarget(p, msg.state());
                }
            });
            c.setPacketHandled(true);
        }
    }

    /** Cel przechyłu innego gracza do zaaplikowania na jego kopii klienckiej. */
    public record SyncPacket(int entityId, byte state) {

        public void encode(final FriendlyByteBuf buf) {
            // entityId is written before state, and decode must read the two values in that same
            // order.
            buf.m_130130_(this.entityId);
            buf.writeByte(this.state);
        }

        public static SyncPacket decode(final FriendlyByteBuf buf) {
            return new SyncPacket(buf.m_130242_(), buf.readByte());
        }

        public static void handle(final SyncPacket msg, final Supplier<NetworkEvent.Context> ctx) {
            final var c = ctx.get();
            // DistExecutor runs the nested supplier only on Dist.CLIENT, so ClientLeanData is
            // touched only on the client side; the outer lambda delays that access until it is
            // run.
            c.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientLeanData.onServerSync(msg.entityId(), msg.state())));
            c.setPacketHandled(true);
        }
    }
}
