package net.minecraft;

import java.util.function.*;

/** Stand-in for the game's packet codec: writes a V into a B and reads it back. */
public record class_9139<B, V>(BiConsumer<V, B> encoder, Function<B, V> decoder) {

    public static <B, V> class_9139<B, V> method_56438(final BiConsumer<V, B> encoder, final Function<B, V> decoder) {
        return new class_9139<>(encoder, decoder);
    }
}
