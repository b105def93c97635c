package ignis.creativelog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import standin.Loader;

/** Each job of JOBS.md through the start: the loader applies the mixin and the game clicks. */
class JobsTest {

    /** What {@code run} prints on standard output and error, the log included. */
    static String capture(final Executable run) throws Throwable {
        final PrintStream out = System.out;
        final PrintStream err = System.err;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        System.setErr(System.out);
        try {
            run.execute();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return bytes.toString("UTF-8");
    }

    /** The server's lines, less their channel, when the player clicks as {@code input} says; a bare count is of stone. */
    private static String sent(final String input) throws Throwable {
        final String out = capture(() -> Loader.start(new ByteArrayInputStream(input.replace(" 1", " minecraft:stone 1").getBytes("UTF-8"))));
        assertTrue(out.contains("[VotiveCreativeLog] initialized — channel votivecp:creative_take"), out);
        return out.replaceAll("(?m)^(?!server).*\n", "").replace("server <- votivecp:creative_take ", "");
    }

    @Test
    void start() throws Throwable {
        assertEquals("source=0 item=minecraft:stone amount=1 display=\"\" mmoType=\"\" mmoId=\"\"\n", sent("creative PICKUP 1\n"));
    }

    @Test
    void creativeTabTake() throws Throwable {
        assertEquals("1 11 12 13 ", sent("creative PICKUP 1\ncreative QUICK_MOVE 11\ncreative SWAP 12\n"
            + "creative THROW 13\nplayer PICKUP 14\ncreative QUICK_CRAFT 15\ncreative PICKUP_ALL 16\ncreative PICKUP\n")
            .replaceAll("source=0 item=minecraft:stone amount=(\\d+) .*\n", "$1 "));
    }

    @Test
    void middleClickCopy() throws Throwable {
        assertEquals("1 11 ", sent("player CLONE 1\ncreative CLONE 11\nplayer CLONE\n").replaceAll("source=1 item=minecraft:stone amount=(\\d+) .*\n", "$1 "));
    }

    @Test
    void customName() throws Throwable {
        assertTrue(sent("creative PICKUP 1 name={'text':'','extra':[{'text':'A','color':'gold','bold':true,'extra':[{'text':'B','bold':false},"
            + "{'text':''},{'text':'C','color':'#0a0b0c','italic':true,'underlined':true,'strikethrough':true,'obfuscated':true}]}]}\n")
            .contains(" display=\"§r§6§lA§r§6B§r§x§0§a§0§b§0§c§l§o§n§m§kC\" "));
    }

    @Test
    void mmoItemsIdentity() throws Throwable {
        assertTrue(sent("creative CLONE 1 mmo=SWORD:CUTLASS\n").endsWith(" mmoType=\"SWORD\" mmoId=\"CUTLASS\"\n"));
    }

    @Test
    void repeatSuppression() throws Throwable {
        assertEquals(2, sent("creative PICKUP 1\ncreative PICKUP 1\ncreative PICKUP 11\n").lines().count());
    }
}
