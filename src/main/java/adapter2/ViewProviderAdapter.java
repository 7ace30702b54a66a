/*
 * Wraps a list data adapter, taking items and data updates from it but building each row through a
 * per-position item view provider. A row view is reused when its ViewHolder tag has the provider's
 * layout id. Otherwise a new view is made, with a holder that carries a filler action, and the
 * filler then binds the item. Drop-down views come straight from the wrapped adapter's getView.
 */
package adapter2;

import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.base.interfaces.PositionItemProvider;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.ConvertViewChecker;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.ViewHolder;

import java.util.List;

public class ViewProviderAdapter<T>
        extends DelegatingListAdapter
        implements SpinnerDataAdapter<T>, PositionItemProvider<T> {

    private ConvertViewChecker viewChecker = new ConvertViewChecker<>();
    private ItemViewFactory<T> itemFactory = new ItemViewFactory<>();
    private AdapterViewsProvider<? super T> viewsProvider;
    private ListDataAdapter<T> wrappedAdapter;

    public ViewProviderAdapter(ListDataAdapter<T> wrappedAdapter, AdapterViewsProvider<? super T> viewsProvider) {
        super(wrappedAdapter);
        this.wrappedAdapter = wrappedAdapter;
        this.viewsProvider = viewsProvider;
    }

    @Override
    public void execute(List<? extends T> value) {
        wrappedAdapter.execute(value);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getWrappedAdapter().getView(position, convertView, parent);
    }

    @Override
    public T getItem(int position) {
        // Unchecked cast: it relies on the wrapped adapter holding items of type T.
        return (T) super.getItem(position);
    }

    @Override
    public T getItemAtPosition(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // The provider receives this adapter as the item source, so it can look at the item at
        // that position.
        ItemViewProvider<? super T> itemViewProvider = viewsProvider.getViewProvider(position, this);
        View view = viewChecker.getView(itemViewProvider, convertView, itemFactory, parent);
        ((ViewHolder) view.getTag()).getViewFiller().execute(item);
        return view;
    }

    private static class ItemViewFactory<T>
            implements ConvertViewChecker.AdapterItem<ItemViewProvider<? super T>> {

        @Override
        public View createView(ItemViewProvider<? super T> value, ViewGroup parent) {
            return value.createView(parent);
        }

        @Override
        public Object createTag(ItemViewProvider<? super T> value, View view) {
            // Pairs the layout id used for matching with a filler action that is built once for
            // this view and reused for later items.
            return new ViewHolder<>(value.getLayoutId(), value.getFillerCreator().createViewAction(view));
        }

        @Override
        public boolean isIdentical(Object tag, ItemViewProvider<? super T> value) {
            // Only the layout id is compared, so providers that share a layout also share recycled
            // views.
            return tag instanceof ViewHolder &&
                    value.getLayoutId() == ((ViewHolder) tag).getLayoutId();
        }
    }
}
