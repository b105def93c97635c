package ignis.creativelog;

import static ignis.creativelog.net.CreativeSender.sendTake;
import static org.junit.jupiter.api.Assertions.*;

import ignis.creativelog.net.CreativePayloads;
import ignis.creativelog.net.LegacyText;
import java.io.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import standin.Loader;

/** Each job of JOBS.md through the start, where the loader applies the mixin and the game clicks. */
class JobsTest {

    /** What {@code run} prints on standard output and error, the log included. */
    static String capture(final Executable run) throws Throwable {
        final PrintStream out = System.out;
        final PrintStream err = System.err;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        // Read after setOut, so error output lands in the same buffer in the order written, and
        // skipped lines and send failures show up in the captured text.
        System.setErr(System.out);
        try {
            run.execute();
        } finally {
            // Restored in finally so a throwing run does not leave later tests printing into a
            // dead buffer.
            System.setOut(out);
            System.setErr(err);
        }
        // Decoded as UTF-8 to match the PrintStream above; the initialization line contains a
        // non-ASCII dash.
        return bytes.toString("UTF-8");
    }

    /** The server's lines, less their channel, when the player clicks as {@code input} says; a bare count is of stone. */
    private static String sent(final String input) throws Throwable {
        // Every " 1" is rewritten, so any count starting with 1 gets an item: "creative QUICK_MOVE
        // 11" becomes "creative QUICK_MOVE minecraft:stone 11". A line with no count stays bare
        // and gives an empty stack.
        final String out = capture(() -> Loader.start(new ByteArrayInputStream(input.replace(" 1", " minecraft:stone 1").getBytes("UTF-8"))));
        // The whole output is the failure message, so a failed start shows its own errors.
        assertTrue(out.contains("[VotiveCreativeLog] initialized — channel votivecp:creative_take"), out);
        // Drops each line not starting with "server", then strips the prefix, leaving "source=0
        // item=minecraft:stone amount=1 ..." per payload.
        return out.replaceAll("(?m)^(?!server).*\n", "").replace("server <- votivecp:creative_take ", "");
    }

    @Test
    void start() throws Throwable {
        // A plain stack with no name and no custom data gives empty display and mmo fields.
        assertEquals("source=0 item=minecraft:stone amount=1 display=\"\" mmoType=\"\" mmoId=\"\"\n", sent("creative PICKUP 1\n"));
    }

    @Test
    void creativeTabTake() throws Throwable {
        // Each line reduces to its amount and a space, so only the creative-slot PICKUP,
        // QUICK_MOVE, SWAP and THROW clicks (1, 11, 12, 13) may print. The player slot,
        // QUICK_CRAFT, PICKUP_ALL and the empty stack must print nothing.
        assertEquals("1 11 12 13 ", sent("creative PICKUP 1\ncreative QUICK_MOVE 11\ncreative SWAP 12\n"
            + "creative THROW 13\nplayer PICKUP 14\ncreative QUICK_CRAFT 15\ncreative PICKUP_ALL 16\ncreative PICKUP\n")
            .replaceAll("source=0 item=minecraft:stone amount=(\\d+) .*\n", "$1 "));
    }

    @Test
    void middleClickCopy() throws Throwable {
        // CLONE prints with source=1 from either inventory, but not for an empty stack.
        assertEquals("1 11 ", sent("player CLONE 1\ncreative CLONE 11\nplayer CLONE\n")
            .replaceAll("source=1 item=minecraft:stone amount=(\\d+) .*\n", "$1 "));
    }

    @Test
    void customName() throws Throwable {
        // The trace gives A as reset, gold (6), bold (l); B keeps gold and drops bold; the empty
        // segment adds nothing. C inherits bold from A and writes its hex as §x plus one § per
        // digit, then l, o, n, m, k.
        assertTrue(sent("creative PICKUP 1 name={'text':'','extra':[{'text':'A','color':'gold','bold':true,'extra':[{'text':'B','bold':false},"
            + "{'text':''},{'text':'C','color':'#0a0b0c','italic':true,'underlined':true,'strikethrough':true,'obfuscated':true}]}]}\n")
            .contains(" display=\"§r§6§lA§r§6B§r§x§0§a§0§b§0§c§l§o§n§m§kC\" "));
    }

    @Test
    void mmoItemsIdentity() throws Throwable {
        // Game stores SWORD and CUTLASS as the custom data's type and id.
        assertTrue(sent("creative CLONE 1 mmo=SWORD:CUTLASS\n").endsWith(" mmoType=\"SWORD\" mmoId=\"CUTLASS\"\n"));
    }

    @Test
    void repeatSuppression() throws Throwable {
        // The second click repeats the first exactly and is held back; the third differs in amount
        // and prints.
        assertEquals(2, sent("creative PICKUP 1\ncreative PICKUP 1\ncreative PICKUP 11\n").lines().count());
    }

    /** The send rules that the start cannot reach, without the mixin. */
    @Nested
    class Sender {

        /** Joins the server with the channel registered; then a stack of stone. */
        private class_1799 stone(final int count) {
            // Called for every stack because noHandlerSendsNothingAndNoCodecFails empties this
            // registry's codec map, and tests may run in any order.
            CreativePayloads.registerAll();
            class_310.method_1551().handler = new class_634();
            return new class_1799(new class_7923.Item(class_2960.method_60655("minecraft", "stone")), count);
        }

        @Test
        void absentNameAndMmoTypeGiveEmptyStrings() throws Throwable {
            // Only the id is set, with no type, and there is no name: both mmo fields and display
            // must come out empty.
            final class_1799 stack = stone(5);
            final class_2487 nbt = new class_2487();
            nbt.put("MMOITEMS_ITEM_ID", "CUTLASS");
            stack.components.put(class_9334.field_49628, new class_9279(nbt));
            assertTrue(capture(() -> sendTake(stack)).endsWith(" mmoType=\"\" mmoId=\"\"\n"));
            assertEquals("", LegacyText.toLegacy(null));
        }

        @Test
        void identicalPayload200MsLaterIsSent() throws Throwable {
            // Thread.sleep waits at least 200 ms, so the test requires any repeat window to end
            // within that.
            assertEquals(2, capture(() -> {
                sendTake(stone(6));
                Thread.sleep(200);
                sendTake(stone(6));
            }).lines().count());
        }

        @Test
        void noHandlerSendsNothingAndNoCodecFails() throws Throwable {
            final class_1799 stack = stone(7);
            // With no handler, nothing is printed at all, not even an error.
            class_310.method_1551().handler = null;
            assertEquals("", capture(() -> sendTake(stack)));
            class_310.method_1551().handler = new class_634();
            // Without codecs, class_634 throws; capture would rethrow that, so the test requires
            // sendTake to catch it and print instead.
            PayloadTypeRegistry.playC2S().codecs.clear();
            assertTrue(capture(() -> sendTake(stack)).contains("[VotiveCreativeLog] send failed"));
        }
    }
}
