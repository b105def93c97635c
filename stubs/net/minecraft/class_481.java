package net.minecraft;

/** Stand-in for the game's creative inventory screen, the mixin's target. */
public class class_481 {

    /** The creative tab's shared inventory. */
    private static final class_1277 field_2895 = new class_1277();

    /** The game's click handling; the mixin runs at its head. */
    public void onMouseClick(final class_1735 slot, final int slotId, final int button, final class_1713 actionType) {
    }
}
