package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's item stack: an item, a count and data components. */
public class class_1799 {

    public final Map<ComponentType<?>, Object> components = new HashMap<>();
    private final class_7923.Item item;
    private final int count;

    public class_1799(final class_7923.Item item, final int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * A null item counts as empty here; the game's empty stacks hold air.
     */
    public boolean method_7960() { return item == null || count <= 0; }
    public class_7923.Item method_7909() { return item; }
    public int method_7947() { return count; }
    public boolean method_57826(final ComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(final ComponentType<T> type) { return (T) components.get(type); }
}
