package ignis.creativelog;

import ignis.creativelog.net.CreativePayloads;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * VotiveCreativeLog — client mod entrypoint.
 *
 * Reports items taken from the creative inventory to the server over a
 * CustomPayload on the {@value ignis.creativelog.net.CreativePayloads#CHANNEL}
 * channel.
 *
 * The class itself stays small: it just wires up payload registration.
 * All logic lives in dedicated classes under {@code ignis.creativelog.*}.
 */
public final class VotiveCreativeLogMod implements ClientModInitializer {

    /**
     * Shared logger; the sender classes use it for serialize and send failures.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("VotiveCreativeLog");

    @Override
    public void onInitializeClient() {
        // Runs once at client start, so the payload type is registered before any click can
        // trigger a send.
        CreativePayloads.registerAll();
        LOGGER.info("[VotiveCreativeLog] initialized — channel {}", CreativePayloads.CHANNEL);
    }
}
