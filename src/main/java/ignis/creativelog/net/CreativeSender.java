/*
 * Turns an item stack into a byte payload and sends it to the server, tagged as a creative-menu
 * take or a middle-click copy. Both public entry points pass only a source byte to send, which
 * reads the registry id, count, custom name as legacy text and MMOItems tags. It then drops an
 * identical report inside the debounce window. The debounce state is static and shared by both
 * sources, so the key includes the source to keep a take and a copy of the same stack apart.
 */
package ignis.creativelog.net;

import ignis.creativelog.VotiveCreativeLogMod;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2817;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Builds and sends the creative-take payload.
 *
 * <p>Single byte source field separates two call sites:
 * <ul>
 *   <li>{@link #SOURCE_MENU} — take from the creative tab
 *   <li>{@link #SOURCE_PICK} — middle-click copy
 * </ul>
 */
public final class CreativeSender {

    public static final int SOURCE_MENU = 0;
    public static final int SOURCE_PICK = 1;

    private CreativeSender() {}

    /** Debounce — drops a repeat of the same payload within DEBOUNCE_MS. */
    private static String lastKey = "";
    private static long lastTime = 0;
    private static final long DEBOUNCE_MS = 150L;

    public static void sendTake(final class_1799 stack) {
        send(stack, SOURCE_MENU);
    }

    public static void sendCopy(final class_1799 stack) {
        send(stack, SOURCE_PICK);
    }

    private static void send(final class_1799 stack, final int source) {
        if (stack == null || stack.method_7960()) {
            return;
        }

        final var client = class_310.method_1551();
        final class_634 handler = client.method_1562();
        // With no network handler there is nowhere to send, so the stack is skipped and the
        // debounce state is left unchanged.
        if (handler == null) {
            return;
        }

        final String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        final int amount = stack.method_7947();

        // Custom name as legacy §-coded text.
        String name = "";
        if (stack.method_57826(class_9334.field_49631)) {
            final class_2561 displayName = stack.method_57824(class_9334.field_49631);
            if (displayName != null) {
                name = LegacyText.toLegacy(displayName);
            }
        }

        // MMOItems custom item id, if present.
        String mmoType = "";
        String mmoId = "";
        final class_9279 customData = stack.method_57824(class_9334.field_49628);
        if (customData != null) {
            final class_2487 nbt = customData.method_57461();
            // The MMO fields stay empty for stacks without the type tag, as the wire shape
            // requires for vanilla items.
            if (nbt.method_10545("MMOITEMS_ITEM_TYPE")) {
                mmoType = nbt.method_10558("MMOITEMS_ITEM_TYPE");
                mmoId = nbt.method_10558("MMOITEMS_ITEM_ID");
            }
        }

        // Debounce.
        final long now = System.currentTimeMillis();
        // Example: a menu take of 64 stone with no name or tags gives "0|minecraft:stone|64||:".
        // The same key within 150 ms is dropped, while a later repeat or any changed field is
        // sent.
        final String key = source + "|" + itemId + "|" + amount + "|" + name + "|" + mmoType + ":" + mmoId;
        if (key.equals(lastKey) && (now - lastTime) < DEBOUNCE_MS) {
            return;
        }
        lastKey = key;
        lastTime = now;

        // Serialize.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(64);
        // Field order matches the wire shape in CreativePayloads. writeUTF throws for strings over
        // 65535 encoded bytes; the report is then logged and dropped after the debounce state was
        // already updated.
        try (DataOutputStream out = new DataOutputStream(baos)) {
            out.writeByte(source);
            out.writeUTF(itemId);
            out.writeInt(amount);
            out.writeUTF(name);
            out.writeUTF(mmoType);
            out.writeUTF(mmoId);
        } catch (final IOException e) {
            VotiveCreativeLogMod.LOGGER.error("[VotiveCreativeLog] serialize failed: {}", e.getMessage());
            return;
        }

        try {
            // Any failure here is logged rather than thrown back into the mouse-click hook.
            handler.method_52787(new class_2817(new CreativePayloads.CreativeTakeC2S(baos.toByteArray())));
        } catch (final Throwable t) {
            VotiveCreativeLogMod.LOGGER.error("[VotiveCreativeLog] send failed: {}", t.getMessage());
        }
    }
}
