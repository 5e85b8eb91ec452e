// Stand-in: Minecraft.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {

    private final ByteBuf source;

    public FriendlyByteBuf(final ByteBuf source) { this.source = source; }
    public void writeByte(final int value) { source.writeByte(value); }
    public byte readByte() { return source.readByte(); }

    public FriendlyByteBuf m_130130_(final int value) {
        int rest = value;
        while ((rest & ~0x7F) != 0) {
            source.writeByte(rest & 0x7F | 0x80);
            rest >>>= 7;
        }
        source.writeByte(rest);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        // No length cap; Minecraft's VarInt reader throws past five bytes.
        do {
            b = source.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }
}
