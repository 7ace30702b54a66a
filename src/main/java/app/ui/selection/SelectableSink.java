package app.ui.selection;

import app.collections3.Removable;

/**
 * Sink that can also take values back out, as ViewSelectionListener does on deselect.
 */
public interface SelectableSink<T> extends ValueSink<T>, Removable<T> {
}
