package net.minecraft;

/** Stand-in for the game's text color. */
public record class_5251(int rgb) {

    public int method_27716() { return rgb; }
}
