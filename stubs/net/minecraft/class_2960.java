package net.minecraft;

/** Stand-in for the game's identifier. */
public record class_2960(String namespace, String path) {

    /**
     * Unlike the game, accepts any characters.
     */
    public static class_2960 method_60655(final String namespace, final String path) { return new class_2960(namespace, path); }
    @Override public String toString() { return namespace + ":" + path; }
}
