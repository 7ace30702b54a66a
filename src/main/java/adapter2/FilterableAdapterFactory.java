package adapter2;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.filter.ByPrefixFiltersKt;
import com.dorrebex.android.toolkit.adapters.filter.FilterableListAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Creates filterable list adapters using a view provider, a factory parameter and a text source.
 *
 * @param <T> data type
 */
public class FilterableAdapterFactory<T> implements Factory<FilterableListAdapter<T>, Object> {

    private final Converter<? super T, ? extends String> textExtractor;
    private AdapterViewsProvider<? super T> viewsProvider;
    private final Converter<? super String, ? extends String> prefixTransform;

    /**
     * @param viewsProvider factory used for provided items
     * @param prefixTransform transform of query text
     * @param textExtractor converter of data items to text that match the query text
     */
    public FilterableAdapterFactory(
            AdapterViewsProvider<? super T> viewsProvider,
            Converter<? super String, ? extends String> prefixTransform,
            Converter<? super T, ? extends String> textExtractor
    ) {
        this.viewsProvider = viewsProvider;
        this.prefixTransform = prefixTransform;
        this.textExtractor = textExtractor;
    }

    /**
     * Any argument will be ignored
     */
    @Override
    public FilterableListAdapter<T> create(Object any) {
        // Each call builds a new adapter sharing the same views provider. textExtractor serves
        // both as the only field tested against the transformed query prefix and as the adapter's
        // own text source.
        return new FilterableListAdapter<>(
            viewsProvider,
            ByPrefixFiltersKt.oneOfFieldsStartsWithPrefix(prefixTransform::convert, true, new Function1[]{(Function1<T, String>) textExtractor::convert}),
            textExtractor::convert
        );
    }
}
