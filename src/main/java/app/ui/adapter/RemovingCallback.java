/*
 * Removes the finished item from the positions store first and then, when a delegate was given,
 * passes the same item on to it.
 */
package app.ui.adapter;

import app.collections3.Removable;

public class RemovingCallback<T> implements AnimatedViewFactory.RemoveCallback<T> {

    private Removable<? super T> positions;
    private AnimatedViewFactory.RemoveCallback<? super T> delegate;

    public RemovingCallback(AnimatedViewFactory.RemoveCallback<? super T> delegate, Removable<? super T> positions) {
        this.delegate = delegate;
        this.positions = positions;
    }

    @Override
    public void accept(T item) {
        positions.remove(item);
        if (delegate != null) {
            delegate.accept(item);
        }
    }
}
