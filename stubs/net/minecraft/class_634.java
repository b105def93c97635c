package net.minecraft;

import io.netty.buffer.Unpooled;
import java.io.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/** Stand-in for the client's network handler: encodes each payload with its registered codec for the server. */
public class class_634 {

    /**
     * Encodes on the calling thread and prints what the server reads, where the game queues the
     * packet on its connection.
     */
    @SuppressWarnings("unchecked")
    public void method_52787(final class_2817 packet) {
        final class_8710.class_9154<?> id = packet.payload().method_56479();
        final var codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(id);
        if (codec == null) {
            throw new IllegalStateException("unknown payload type " + id.id());
        }
        final class_2540 buf = new class_2540(Unpooled.buffer());
        codec.encoder().accept(packet.payload(), buf);
        server(id.id().toString(), buf);
    }

    /** Stand-in for the game's server: prints the six wire fields of each payload it receives. */
    private static void server(final String channel, final class_2540 buf) {
        final byte[] bytes = new byte[buf.readableBytes()];
        buf.method_52979(bytes);
        final DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            final String line = "server <- " + channel + " source=" + in.readByte() + " item=" + in.readUTF() + " amount="
                + in.readInt() + " display=\"" + in.readUTF() + "\" mmoType=\"" + in.readUTF() + "\" mmoId=\"" + in.readUTF() + "\"";
            if (in.available() > 0) {
                throw new IOException(in.available() + " bytes after the six fields");
            }
            System.out.println(line);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
