package net.minecraft;

/** Stand-in for the game's custom data, which hands out copies of its compound. */
public record class_9279(class_2487 nbt) {

    public class_2487 method_57461() { return (class_2487) nbt.clone(); }
}
