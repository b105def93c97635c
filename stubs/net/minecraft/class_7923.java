package net.minecraft;

/** Stand-in for the game's registries. */
public final class class_7923 {

    public static final Registry field_41178 = new Registry();

    /** An item, known by its id. */
    public record Item(class_2960 id) {
    }

    /** The item registry. */
    public static final class Registry {
        public class_2960 method_10221(final Item item) { return item.id(); }
    }
}
