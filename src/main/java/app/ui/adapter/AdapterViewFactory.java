/*
 * Adapts a BaseAdapter to ViewFactory by turning an item into an adapter position and letting the
 * adapter build the view.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrebex.android.toolkit.collections.PositionProvider;

public class AdapterViewFactory<T> implements ViewFactory<T> {

    private BaseAdapter adapter;
    private PositionProvider<T> positionProvider;

    public AdapterViewFactory(BaseAdapter adapter, PositionProvider<T> positionProvider) {
        this.adapter = adapter;
        this.positionProvider = positionProvider;
    }

    @Override
    public View getView(T source, View convertView, ViewGroup parent) {
        // A null item stands for the last position, e.g. a count of 5 gives position 4; an empty
        // adapter gives -1.
        int p = source == null ? adapter.getCount() - 1 : positionProvider.getItemPosition(source);
        return adapter.getView(p, convertView, parent);
    }
}
