package app.swipe;

import android.widget.BaseAdapter;

import app.collections3.Removable;
import app.ui.adapter.RemovingCallback;
import app.ui.adapter.AnimatedViewFactory.RemoveCallback;

/**
 * Swipe adapter to decorate existing BaseAdapter.
 *
 * @param <T> non-view object class.
 */
public class WrappedSwipeAdapter<T> extends RemovingCallback<T> {
    private BaseAdapter adapter;

    /**
     * Constructs WrappedSwipeAdapter.
     *
     * @param adapter   adapter to decorate.
     * @param source    source from which to remove items.
     * @param delegate  delegate interface.
     */
    public WrappedSwipeAdapter(final BaseAdapter adapter, final Removable<? super T> source, final RemoveCallback<? super T> delegate) {
        // The superclass takes the callback first and the source second, the reverse of this
        // constructor's parameter order.
        super(delegate, source);
        this.adapter = adapter;
    }
}
