/*
 * Abstract ListAdapter that forwards every method implemented here, observer registration
 * included, to one wrapped adapter, so a subclass overrides only what it changes. getView is not
 * implemented here, so each concrete subclass must provide it.
 */
package adapter2;

import android.database.DataSetObserver;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public abstract class DelegatingListAdapter implements WrapperListAdapter {

    /**
     * Set by the constructor and not reassigned in this class.
     */
    private ListAdapter wrapped;

    public DelegatingListAdapter(ListAdapter wrapped) {
        super();
        this.wrapped = wrapped;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrapped.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // View types come from the wrapped adapter, so a subclass whose getView returns other
        // kinds of views must keep getViewTypeCount and getItemViewType in step with them.
        return wrapped.getViewTypeCount();
    }

    @Override
    public ListAdapter getWrappedAdapter() {

        return wrapped;
    }

    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return wrapped.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return wrapped.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the wrapped adapter, so they hear its change notifications
        // directly; this wrapper sends none of its own.
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }

}
