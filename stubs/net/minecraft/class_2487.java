package net.minecraft;

import java.util.HashMap;

/** Stand-in for the game's NBT compound, of strings only. */
public class class_2487 extends HashMap<String, String> {

    public boolean method_10545(final String key) { return containsKey(key); }
    public String method_10558(final String key) { return getOrDefault(key, ""); }
}
