/*
 * Shows view items plus, while more data is available, a trailing pending row. Requesting that
 * row's view asks the loader for more, and setting or replacing items drops the cached pending
 * view.
 */
package adapter2;

import android.view.View;
import android.view.ViewGroup;

import app.toolkit.items.ViewItem;

import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider;
import com.dorrebex.android.toolkit.adapters.infinite.OnInfiniteListLoader;

import java.util.List;

/**
 * A list adapter that supports automatically loading more data if needed.
 */
public class InfiniteScrollAdapter<T>
        extends ItemListAdapter<T> {

    private final AdapterPendingViewProvider pendingViewProvider;
    private InfiniteListState moreInfo;
    private OnInfiniteListLoader loader;
    private View pendingView;

    public InfiniteScrollAdapter(
            AdapterPendingViewProvider provider,
            OnInfiniteListLoader moreInfo
    ) {
        pendingViewProvider = provider;
        // The same object acts as the loader and, through the list state, as the source of whether
        // more data exists.
        loader = moreInfo;
        this.moreInfo = new InfiniteListState(moreInfo);
    }

    @Override
    public void setItems(List<ViewItem<? extends T>> items) {
        pendingView = null;
        super.setItems(items);
    }

    @Override
    public int getCount() {
        return moreInfo.adjustCount(getItemCount());
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemAt(position) != null;
    }

    @Override
    public int getItemViewType(int position) {
        return moreInfo.isDataPosition(position, getItemCount()) ? super.getItemViewType(position) : pendingViewProvider.getLayoutId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first position past the data is the pending slot. loadMore runs each time it is
        // requested, while the view itself is built once and cached.
        if (position == getItemCount() && moreInfo.hasMore()) {
            if (pendingView == null) {
                pendingView = pendingViewProvider.createView(parent);
            }
            loader.loadMore();
            return pendingView;
        }
        return super.getView(position, convertView, parent);
    }

    @Override
    public int getItemCount() {
        // Must not go through getCount here, since the base getItemCount calls getCount, which in
        // this class calls getItemCount again.
        return super.getCount();
    }

    @Override
    public void replaceItems(List<ViewItem<? extends T>> items) {
        pendingView = null;
        super.replaceItems(items);
    }
}
