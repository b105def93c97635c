package net.minecraft;

/** Stand-in for the game's data component type: the key of a stack's value of type T. */
public final class ComponentType<T> {
}
