package net.minecraft;

/** Stand-in for the game's simple inventory, here of one stack. */
public class class_1277 {

    public class_1799 stack;
}
