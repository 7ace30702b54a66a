package adapter2;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.PositionItemProvider;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;

/**
 * Provides a view and a filler for a given item and its position in the provided list.
 */
public class ItemViewProviderFunction<T> implements AdapterViewsProvider<T> {

    private final Converter<? super T, ? extends ItemViewProvider<T>> viewProviderFunction;

    /**
     * @param viewProviderFunction maps an item to the view provider used for it
     */
    public ItemViewProviderFunction(
            Converter<? super T, ? extends ItemViewProvider<T>> viewProviderFunction
    ) {
        this.viewProviderFunction = viewProviderFunction;
    }

    @Override
    public ItemViewProvider<T> getViewProvider(int position, PositionItemProvider<? extends T> on) {
        // The choice depends on the item, not the position number. The position only locates the
        // item through the given provider.
        return viewProviderFunction.convert(on.getItemAtPosition(position));
    }
}
