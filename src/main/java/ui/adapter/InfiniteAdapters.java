/*
 * Builds an adapter for an endlessly loading list in three layers. A SimplePartAdapter renders the
 * elements, and an InfiniteRecyclerViewAdapter wraps it together with the loader and the
 * pending-row view provider, on the main dispatcher. Sticky headers for items of headerClass are
 * attached to the element layer, and the infinite layer is wrapped in the RecyclerViewAdapter that
 * is returned.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider;
import com.dorrebex.android.toolkit.adapters.infinite.OnInfiniteListLoader;
import com.dorrebex.android.toolkit.recyclerview.DiffComparators;
import com.dorrebex.android.toolkit.recyclerview.InfiniteRecyclerViewAdapter;
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewAdapter;
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter;
import com.dorrebex.android.toolkit.recyclerview.stickyheader.StickyRecyclerViewAdapterKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class InfiniteAdapters {

  public static <E, H extends E> RecyclerViewAdapter<E> createInfiniteAdapter(
      OnInfiniteListLoader onInfiniteListLoader,
      AdapterViewsProvider<E> viewsProvider,
      AdapterPendingViewProvider pendingViewProvider,
      Class<H> headerClass,
      ItemViewProvider<H> stickyHeaderViewProvider,
      RecyclerView recyclerView,
      DiffComparators<? super E> both) {
    SimplePartAdapter elementAdapter = new SimplePartAdapter<>(viewsProvider, both);
    // Work runs on the main dispatcher, and the coroutine scope is GlobalScope combined with
    // Dispatchers.Main.immediate.
    InfiniteRecyclerViewAdapter listAdapter = new InfiniteRecyclerViewAdapter<>(
        onInfiniteListLoader,
        elementAdapter,
        pendingViewProvider,
        Dispatchers.getMain(), CoroutineScopeKt.plus(GlobalScope.INSTANCE, Dispatchers.getMain().getImmediate()),
        5);
    // Headers are registered on the inner element adapter, not on the returned wrapper, and are
    // drawn on the given recyclerView.
    StickyRecyclerViewAdapterKt.addStickyHeaders(elementAdapter, headerClass, stickyHeaderViewProvider, recyclerView);

    return new RecyclerViewAdapter<>(listAdapter);
  }
}
