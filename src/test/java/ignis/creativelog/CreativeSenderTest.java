package ignis.creativelog;

import static ignis.creativelog.JobsTest.capture;
import static ignis.creativelog.net.CreativeSender.sendTake;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ignis.creativelog.net.CreativePayloads;
import ignis.creativelog.net.LegacyText;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** The send rules that the start cannot reach, without the mixin. */
class CreativeSenderTest {

    /** Joins the server with the channel registered; then a stack of stone. */
    private static class_1799 stone(final int count) {
        CreativePayloads.registerAll();
        class_310.method_1551().handler = new class_634();
        return new class_1799(new class_7923.Item(class_2960.method_60655("minecraft", "stone")), count);
    }

    @Test
    void absentNameAndMmoTypeGiveEmptyStrings() throws Throwable {
        final class_1799 stack = stone(5);
        final class_2487 nbt = new class_2487();
        nbt.put("MMOITEMS_ITEM_ID", "CUTLASS");
        stack.components.put(class_9334.field_49628, new class_9279(nbt));
        assertTrue(capture(() -> sendTake(stack)).endsWith(" mmoType=\"\" mmoId=\"\"\n"));
        assertEquals("", LegacyText.toLegacy(null));
    }

    @Test
    void identicalPayload200MsLaterIsSent() throws Throwable {
        assertEquals(2, capture(() -> {
            sendTake(stone(6));
            Thread.sleep(200);
            sendTake(stone(6));
        }).lines().count());
    }

    @Test
    void noHandlerSendsNothingAndNoCodecFails() throws Throwable {
        final class_1799 stack = stone(7);
        class_310.method_1551().handler = null;
        assertEquals("", capture(() -> sendTake(stack)));
        class_310.method_1551().handler = new class_634();
        PayloadTypeRegistry.playC2S().codecs.clear();
        assertTrue(capture(() -> sendTake(stack)).contains("[VotiveCreativeLog] send failed"));
    }

    @Test
    void codecDecodesEveryRemainingByte() {
        final class_2540 buf = new class_2540(Unpooled.wrappedBuffer(new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[] {1, 2, 3}, CreativePayloads.CreativeTakeC2S.CODEC.decoder().apply(buf).data());
        assertEquals(0, buf.readableBytes());
    }
}
