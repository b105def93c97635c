package standin;

import com.google.gson.Gson;
import java.io.*;
import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.*;

/** Stand-in for the game: joins the server, opens the creative inventory and clicks as each input line says. */
public final class Game {

    private Game() {}

    public static void play(final InputStream input) throws Exception {
        class_310.method_1551().handler = new class_634();
        final class_481 screen = new class_481();
        final Field tab = class_481.class.getDeclaredField("field_2895");
        tab.setAccessible(true);
        final Map<String, class_1277> slots = Map.of("creative", (class_1277) tab.get(null), "player", new class_1277());
        final List<String> actions = List.of(class_1713.WORDS.split(" "));
        final BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
        for (String line; (line = reader.readLine()) != null; ) {
            final int at = line.indexOf(" name=");
            final String[] words = Arrays.copyOf((at < 0 ? line : line.substring(0, at)).trim().split("\\s+", 5), 5);
            try {
                final class_1277 inventory = slots.get(words[0]);
                final int action = actions.indexOf(String.valueOf(words[1]));
                if (inventory == null || action < 0) {
                    throw new IllegalArgumentException("unknown slot or action");
                }
                final String[] id = String.valueOf(words[2]).split(":", 2);
                inventory.stack = words[2] == null ? new class_1799(null, 0)
                    : new class_1799(new class_7923.Item(class_2960.method_60655(id[0], id[1])), Integer.parseInt(words[3]));
                if (words[4] != null) {
                    final String[] mmo = words[4].replaceFirst("^mmo=", "").split(":", 2);
                    final class_2487 nbt = new class_2487();
                    nbt.put("MMOITEMS_ITEM_TYPE", mmo[0]);
                    nbt.put("MMOITEMS_ITEM_ID", mmo[1]);
                    inventory.stack.components.put(class_9334.field_49628, new class_9279(nbt));
                }
                if (at >= 0) {
                    inventory.stack.components.put(class_9334.field_49631, new Gson().fromJson(line.substring(at + 6), Json.class).text());
                }
                // Slot id and button are always 0 here, where the game passes the clicked slot's
                // id and the mouse button.
                screen.onMouseClick(new class_1735(inventory), 0, 0, class_1713.values()[action]);
            } catch (final RuntimeException e) {
                System.err.println("skipped \"" + line + "\": " + e.getMessage());
            }
        }
    }

    /** The game's JSON text; a child inherits what it does not set. */
    private static final class Json {
        String text = "";
        String color;
        Boolean bold, italic, underlined, strikethrough, obfuscated;
        List<Json> extra = List.of();

        class_2561 text() {
            return new class_2561(text, new class_2583(color == null ? null : new class_5251(color.startsWith("#")
                ? Integer.parseInt(color.substring(1), 16) : class_124.valueOf(color.toUpperCase(Locale.ROOT)).method_532()),
                bold, italic, underlined, strikethrough, obfuscated), extra.stream().map(Json::text).toList());
        }
    }
}
