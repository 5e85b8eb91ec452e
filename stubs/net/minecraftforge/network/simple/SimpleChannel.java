// Stand-in: Forge.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(final int index, final Class<M> type, final BiConsumer<M, FriendlyByteBuf> encoder,
                                    final Function<FriendlyByteBuf, M> decoder,
                                    final BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // index is ignored; Forge uses it as the wire id.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    /**
     * Handled at once in-process as if sent by the server player; Forge sends it over the network.
     */
    public <M> void sendToServer(final M message) { deliver(message, Minecraft.m_91087_().serverPlayer); }

    public <M> void send(final PacketDistributor.PacketTarget target, final M message) {
        if (target.players().contains(Minecraft.m_91087_().serverPlayer)) {
            deliver(message, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(final M message, final ServerPlayer sender) {
        final Message<M> type = (Message<M>) messages.get(message.getClass());
        final FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        type.encoder().accept(message, buf);
        final NetworkEvent.Context context = new NetworkEvent.Context(sender);
        type.handler().accept(type.decoder().apply(buf), () -> context);
    }

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }
}
