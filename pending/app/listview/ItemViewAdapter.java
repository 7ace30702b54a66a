/*
 * Supplies the header and content views to the expandable wrapper by looking up, in each row, the
 * view ids that the wrapped adapter's ExpandableItem at that position reports.
 */
package app.listview;

import android.view.View;

/**
 * This adapter implements a ListAdapter which expands or collapses based on a tap
 */
public class ItemViewAdapter<T> extends AnimatedAdapterWrapper {
    public ItemViewAdapter(WrappedItemAdapter<T> adapter) {
        super(adapter);
    }

    @Override
    public WrappedItemAdapter<T> getWrappedAdapter() {
        return (WrappedItemAdapter<T>) super.getWrappedAdapter();
    }

    @Override
    public View findHeaderView(View rowView, int position) {
        return rowView.findViewById(getWrappedAdapter().getExpandableItem(position).getHeaderViewId());
    }

    @Override
    public View findContentView(View rowView, int position) {
        return rowView.findViewById(getWrappedAdapter().getExpandableItem(position).getContentViewId());
    }
}
