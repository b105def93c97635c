package net.minecraft;

/** Stand-in for the game's data component types. */
public final class class_9334 {

    public static final ComponentType<class_2561> field_49631 = new ComponentType<>();
    public static final ComponentType<class_9279> field_49628 = new ComponentType<>();
}
