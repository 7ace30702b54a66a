package app.view2;

import android.content.Context;

import javax.inject.Provider;
import com.dorrebex.android.toolkit.view.ViewCreator;
import eu.pelravex.vas.functional.LazySupplier;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for a view. Takes an instance of a creator and provides a view of specified type.
 *
 * @see #LazyViewProvider(ViewCreator, Context)
 * @see #LazyViewProvider(Provider)
 */
public class LazyViewProvider<V> implements Function0<V> {
    private Provider<V> lazy;

    /**
     * Constructs lazy view provider with given view creator and context.
     * <p>Utilizes {@link eu.pelravex.vas.functional.LazySupplier} as initializer.
     */
    public LazyViewProvider(final ViewCreator<? extends V> creator, final Context appContext) {
        // The view is created on first invoke, with the given context, and later calls reuse it.
        // Raw types drop the generic check on the creator's view type.
        this(new LazySupplier(() -> createViewFrom(creator, appContext)));
    }

    /**
     * The raw ViewCreator makes the result an Object, which reaches callers through an unchecked
     * conversion.
     */
    private static Object createViewFrom(ViewCreator creator, Context context) {
        return creator.createView(context);
    }

    /**
     * Creates view provider given lazy view provider.
     */
    public LazyViewProvider(Provider<V> lazy) {
        this.lazy = lazy;
    }

    @Override
    public V invoke() {
        // Every call delegates to the provider.
        return lazy.get();
    }
}
