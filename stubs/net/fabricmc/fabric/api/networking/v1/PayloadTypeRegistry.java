package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

/** Stand-in for Fabric API's payload type registry: keeps each codec under its payload id. */
public final class PayloadTypeRegistry {

    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();
    public final Map<class_8710.class_9154<?>, class_9139<class_2540, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() { return PLAY_C2S; }

    public <T extends class_8710> void register(final class_8710.class_9154<T> id, final class_9139<class_2540, T> codec) {
        codecs.put(id, codec);
    }
}
