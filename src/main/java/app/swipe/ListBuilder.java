/*
 * Collects view factories into one SequentialViewFactory through chained calls and then returns
 * that instance from build. Each with* method wraps its arguments in a factory and routes it
 * through add, so factories reach the delegate in call order and every call changes the shared
 * delegate.
 */
package app.swipe;

import android.widget.BaseAdapter;

import com.dorrebex.android.toolkit.collections.PositionProvider;

import app.ui.adapter.AdapterViewFactory;
import app.ui.adapter.SequentialViewFactory;
import app.ui.adapter.AnimatedViewFactory;
import app.ui.adapter.AnimatedViewFactory.RemoveCallback;
import app.ui.adapter.ViewFactory;

/**
 * Builds view representations of rows for complex adapters.
 *
 * @param <T> object class.
 */
public class ListBuilder<T> {
    private SequentialViewFactory<T> delegate;

    public ListBuilder(final Source<T> source) {
        this(new SequentialViewFactory<T>(source));
    }

    public ListBuilder(final SequentialViewFactory<T> delegate) {
        this.delegate = delegate;
    }

    public ListBuilder<T> withAdapter(final BaseAdapter adapter, final PositionProvider<T> provider) {
        return add(new AdapterViewFactory<T>(adapter, provider));
    }

    public ListBuilder<T> add(final ViewFactory<T> factory) {
        delegate.add(factory);
        return this;
    }

    public ListBuilder<T> withCallback(final RemoveCallback<T> callback) {
        return add(new AnimatedViewFactory<T>(callback));
    }

    /**
     * Returns the delegate itself rather than a copy, so later add calls still change it.
     */
    public SequentialViewFactory<T> build() {
        return delegate;
    }
}
