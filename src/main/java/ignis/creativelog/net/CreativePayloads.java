package ignis.creativelog.net;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Custom payload definitions for the creative-take channel.
 *
 * <p>Wire shape (single byte array):
 * <pre>
 * byte   source            0 = creative-menu take, 1 = middle-click copy
 * UTF    itemId            registry id, e.g. "minecraft:stone"
 * int    amount
 * UTF    display           custom name as legacy text, "" if none
 * UTF    mmoItemType       "" if vanilla item
 * UTF    mmoItemId         "" if vanilla item
 * </pre>
 */
public final class CreativePayloads {

    public static final String NAMESPACE = "votivecp";
    public static final String PATH = "creative_take";
    /**
     * Gives "votivecp:creative_take"; the same namespace and path build the payload ID below.
     */
    public static final String CHANNEL = NAMESPACE + ":" + PATH;

    private CreativePayloads() {}

    /**
     * C2S payload — sent from the client when a take event fires.
     * The actual field serialization happens in {@link CreativeSender} so
     * this stays a thin record.
     */
    public record CreativeTakeC2S(byte[] data) implements class_8710 {

        public static final class_8710.class_9154<CreativeTakeC2S> ID =
            new class_8710.class_9154<>(class_2960.method_60655(NAMESPACE, PATH));

        /**
         * Writes the raw bytes with no length prefix; the decoder relies on that by reading to the
         * end of the buffer.
         */
        public static final class_9139<class_2540, CreativeTakeC2S> CODEC = class_9139.method_56438(
            (payload, buf) -> buf.method_52983(payload.data),
            buf -> {
                // Takes every remaining readable byte, so the payload must be the only content of
                // the buffer it is decoded from.
                byte[] dst = new byte[buf.readableBytes()];
                buf.method_52979(dst);
                return new CreativeTakeC2S(dst);
            });

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Register the channel with Fabric's networking layer. Called once
     * from {@link ignis.creativelog.VotiveCreativeLogMod#onInitializeClient}.
     */
    public static void registerAll() {
        // Registered for the play-phase client-to-server direction only.
        PayloadTypeRegistry.playC2S().register(CreativeTakeC2S.ID, CreativeTakeC2S.CODEC);
    }
}
