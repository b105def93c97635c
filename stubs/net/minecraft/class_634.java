package net.minecraft;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import standin.Server;

/** Stand-in for the client's network handler: encodes each payload with its registered codec. */
public class class_634 {

    @SuppressWarnings("unchecked")
    public void method_52787(final class_2817 packet) {
        final class_8710.class_9154<?> id = packet.payload().method_56479();
        final var codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(id);
        if (codec == null) {
            throw new IllegalStateException("unknown payload type " + id.id());
        }
        final class_2540 buf = new class_2540(Unpooled.buffer());
        codec.encoder().accept(packet.payload(), buf);
        Server.receive(id.id().toString(), buf);
    }
}
