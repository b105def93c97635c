package ignis.creativelog.net;

import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5251;

/**
 * Walks a vanilla {@link class_2561} tree and emits the old §-prefixed
 * legacy string format.
 */
public final class LegacyText {

    private static final char SECTION = '§';

    private LegacyText() {}

    /**
     * Render a {@link class_2561} tree as legacy §-coded text.
     * Returns an empty string for null input.
     */
    public static String toLegacy(final class_2561 text) {
        if (text == null) {
            return "";
        }
        final StringBuilder out = new StringBuilder();
        // Returning Optional.empty() never stops the visit, so every segment is emitted in order.
        text.method_27658((style, segment) -> {
            // Empty segments emit nothing, not even style codes.
            if (segment.isEmpty()) {
                return Optional.empty();
            }
            appendStyle(out, style);
            out.append(segment);
            return Optional.empty();
        }, class_2583.field_24360);
        return out.toString();
    }

    private static void appendStyle(final StringBuilder out, final class_2583 style) {
        // Always reset first.
        out.append(SECTION).append('r');

        // Because each segment starts with §r, formatting never carries over. Bold "A" then plain
        // "B" gives "§r§lA§rB".
        final class_5251 color = style.method_10973();
        if (color != null) {
            // A color equal to one of the named colors uses its single code rather than the hex
            // form.
            class_124 named = namedFormatting(color);
            if (named != null) {
                out.append(SECTION).append(named.method_36145());
            } else {
                // BungeeCord legacy hex: §x§r§r§g§g§b§b (one § per hex digit).
                final String hex = String.format("%06x", color.method_27716() & 0xFFFFFF);
                out.append(SECTION).append('x');
                for (int i = 0; i < 6; i++) {
                    out.append(SECTION).append(hex.charAt(i));
                }
            }
        }

        // Decorations follow the color because in the legacy format a color code clears
        // decorations set before it.
        if (style.method_10984()) out.append(SECTION).append('l'); // bold
        if (style.method_10966()) out.append(SECTION).append('o'); // italic
        if (style.method_10965()) out.append(SECTION).append('n'); // underline
        if (style.method_10986()) out.append(SECTION).append('m'); // strikethrough
        if (style.method_10987()) out.append(SECTION).append('k'); // obfuscated
    }

    /**
     * Look up the §-code for vanilla's 16 named colors by RGB match.
     * Returns null if {@code color} matches none of them.
     */
    private static class_124 namedFormatting(final class_5251 color) {
        final int rgb = color.method_27716();
        // Returns the first entry in declaration order whose value matches the RGB exactly.
        for (final class_124 f : class_124.values()) {
            if (!f.method_543()) continue;
            if (f.method_532() != null && f.method_532().intValue() == rgb) {
                return f;
            }
        }
        return null;
    }
}
