package net.minecraft;

import static java.lang.Boolean.TRUE;

/** Stand-in for the game's text style; a null part is unset and taken from the parent. */
public record class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined,
        Boolean strikethrough, Boolean obfuscated) {

    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    /**
     * Merges only these six parts; the game's style also carries click, hover, insertion and font.
     */
    public class_2583 withParent(final class_2583 parent) {
        return new class_2583(or(color, parent.color), or(bold, parent.bold), or(italic, parent.italic),
            or(underlined, parent.underlined), or(strikethrough, parent.strikethrough), or(obfuscated, parent.obfuscated));
    }

    private static <T> T or(final T own, final T inherited) {
        return own != null ? own : inherited;
    }

    public class_5251 method_10973() { return color; }
    public boolean method_10984() { return TRUE.equals(bold); }
    public boolean method_10966() { return TRUE.equals(italic); }
    public boolean method_10965() { return TRUE.equals(underlined); }
    public boolean method_10986() { return TRUE.equals(strikethrough); }
    public boolean method_10987() { return TRUE.equals(obfuscated); }
}
