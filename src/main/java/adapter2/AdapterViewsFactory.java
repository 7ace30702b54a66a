/*
 * Java entry points to the Kotlin single and singleWithParams functions in AdapterViewsKt. Each
 * method builds a views provider from a view id and an installer and forwards its arguments
 * unchanged.
 */
package adapter2;

import android.view.View;

import com.dorrebex.android.toolkit.adapters.AdapterViewsKt;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

/**
 * Factory methods of {@link AdapterViewsProvider} and {@link SingleAdapterViewsProvider}.
 */
public final class AdapterViewsFactory {

    public static <E> AdapterViewsProvider<E> singleProvider(int viewId, ViewActionCreator<? super E, ? super View> installer) {
        return AdapterViewsKt.single(viewId, installer);
    }

    /**
     * flag goes to the three-argument single overload; the callers in AdapterViewFactory pass
     * true.
     */
    public static <E> SingleAdapterViewsProvider<E> singleProviderWithFlag(int viewId, ViewActionCreator<? super E, ? super View> installer, boolean flag) {
        return AdapterViewsKt.single(viewId, installer, flag);
    }

    /**
     * Unlike singleProvider, whose declared type is the wider AdapterViewsProvider, this returns a
     * SingleAdapterViewsProvider.
     */
    public static <E> SingleAdapterViewsProvider<E> singleProviderWithParams(int viewId, ViewActionCreator<? super E, ? super View> installer) {
        return AdapterViewsKt.singleWithParams(viewId, installer);
    }
}
