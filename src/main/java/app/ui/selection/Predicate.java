package app.ui.selection;

public interface Predicate<V> {
    boolean test(V value);
}
