package net.minecraft;

/** Stand-in for the game's slot, showing its inventory's stack. */
public class class_1735 {

    public final class_1277 field_7871;

    public class_1735(final class_1277 inventory) {
        this.field_7871 = inventory;
    }

    public class_1799 method_7677() { return field_7871.stack; }
    public boolean method_7681() { return !method_7677().method_7960(); }
}
