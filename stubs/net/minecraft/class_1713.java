package net.minecraft;

/** Stand-in for the game's slot action types, in the order PICKUP, QUICK_MOVE, SWAP, THROW, CLONE, QUICK_CRAFT, PICKUP_ALL. */
public enum class_1713 {
    field_7790, field_7794, field_7791, field_7795, field_7796, field_7789, field_7793;

    public static final String WORDS = "PICKUP QUICK_MOVE SWAP THROW CLONE QUICK_CRAFT PICKUP_ALL";
}
