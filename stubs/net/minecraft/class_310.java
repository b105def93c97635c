package net.minecraft;

/** Stand-in for the game's client. */
public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    /** Set once the game has joined a server. */
    public class_634 handler;

    public static class_310 method_1551() { return INSTANCE; }
    public class_634 method_1562() { return handler; }
}
