package app.ui.selection;

/**
 * Single-method consumer of values.
 */
public interface ValueSink<T> {
    void accept(T t);
}
