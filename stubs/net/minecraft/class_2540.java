package net.minecraft;

import io.netty.buffer.ByteBuf;

/** Stand-in for the game's packet buffer, over a Netty buffer. */
public class class_2540 {

    private final ByteBuf buf;

    public class_2540(final ByteBuf buf) {
        this.buf = buf;
    }

    public int readableBytes() { return buf.readableBytes(); }
    public void method_52983(final byte[] bytes) { buf.writeBytes(bytes); }
    public void method_52979(final byte[] bytes) { buf.readBytes(bytes); }
}
