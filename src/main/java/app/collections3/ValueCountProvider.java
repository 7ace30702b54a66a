/*
 * Count provider that reports the current size of the collection from a value getter.
 */
package app.collections3;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.model.CountProvider;

import java.util.Collection;

/**
 * @see CountProvider
 */
public final class ValueCountProvider implements CountProvider {
    private final ValueGetter<? extends Collection<?>> valueProvider;

    public ValueCountProvider(ValueGetter<? extends Collection<?>> valueProvider) {
        this.valueProvider = valueProvider;
    }

    @Override
    public int getCount() {
        Collection<?> items = valueProvider.getValue();
        // The collection is fetched on every call; null counts as 0.
        return items != null ? items.size() : 0;
    }
}
