package net.minecraft;

import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;

/** Stand-in for the game's text: a literal with a style and children. */
public record class_2561(String text, class_2583 style, List<class_2561> children) {

    /** Visits this segment, then each child's depth first, each style over its parent's, until a result is present. */
    public <T> Optional<T> method_27658(final BiFunction<class_2583, String, Optional<T>> visitor, final class_2583 parent) {
        final class_2583 merged = style.withParent(parent);
        Optional<T> result = visitor.apply(merged, text);
        for (int i = 0; result.isEmpty() && i < children.size(); i++) {
            result = children.get(i).method_27658(visitor, merged);
        }
        return result;
    }
}
