package net.minecraft;

/** Stand-in for the game's formatting codes: the 16 named colors, then the decorations and reset. */
public enum class_124 {
    BLACK(0x000000), DARK_BLUE(0x0000AA), DARK_GREEN(0x00AA00), DARK_AQUA(0x00AAAA), DARK_RED(0xAA0000),
    DARK_PURPLE(0xAA00AA), GOLD(0xFFAA00), GRAY(0xAAAAAA), DARK_GRAY(0x555555), BLUE(0x5555FF), GREEN(0x55FF55),
    AQUA(0x55FFFF), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF), YELLOW(0xFFFF55), WHITE(0xFFFFFF),
    OBFUSCATED(null), BOLD(null), STRIKETHROUGH(null), UNDERLINE(null), ITALIC(null), RESET(null);

    private final Integer rgb;

    class_124(final Integer rgb) {
        this.rgb = rgb;
    }

    public boolean method_543() { return rgb != null; }
    public Integer method_532() { return rgb; }
    /**
     * Codes follow enum order here; the game stores each code on its constant.
     */
    public char method_36145() { return "0123456789abcdefklmnor".charAt(ordinal()); }
}
