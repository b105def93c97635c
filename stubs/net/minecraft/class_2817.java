package net.minecraft;

/** Stand-in for the game's client-to-server custom payload packet. */
public record class_2817(class_8710 payload) {
}
