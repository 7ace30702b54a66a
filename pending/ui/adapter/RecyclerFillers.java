/*
 * Static factories that build ViewActionCreator values, each binding a List or a value to a
 * RecyclerView; most simply forward to RecyclerViewFillersKt. The layout manager is built per
 * Context: the default is a vertical NonScrollingLayoutManager, while the horizontal variant
 * builds a LinearLayoutManager and then runs a prefetch setup on it. The scroll restorers wrap
 * KeyedScrollRestoreFiller. They differ only in where the key-to-position map comes from: a map
 * owned by the creator, or a map read from a ValueGetter.
 */
package ui.adapter;

import app.view2.ActionFactory;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparators;
import com.dorrebex.android.toolkit.recyclerview.LinearLayoutManagerCreator;
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewAdapter;
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewFillersKt;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecyclerFillers {
  /**
   * Returns a method reference rather than a manager, so every Context that binds gets its own
   * fresh layout manager.
   */
  private static Function1<Context, RecyclerView.LayoutManager> defaultManagerFactory() {
    return RecyclerFillers::createLayoutManager;
  }

  /**
   * Orientation 1 is LinearLayoutManager.VERTICAL and the layout is not reversed; the manager
   * refuses vertical scrolling, so the list does not scroll itself.
   */
  private static RecyclerView.LayoutManager createLayoutManager(Context context) {
    return new NonScrollingLayoutManager(context, 1, false);
  }

  /**
   * The manager is created first and then configured, because the setup acts on that manager; this
   * is how horizontalRecycler gets its prefetch count applied.
   */
  private static RecyclerView.LayoutManager createConfiguredManager(LinearLayoutManagerCreator layoutManagerCreator, ValueAction setup, Context context) {
    LinearLayoutManager layoutManager = layoutManagerCreator.invoke(context);
    setup.execute(layoutManager);
    return layoutManager;
  }

  /**
   * The map is read from the getter each time a target is bound, not when the creator is built.
   */
  private static ValueAction valueScrollRestorer(ValueGetter valueGetter, Function1 keySelector, RecyclerView target) {
    return new KeyedScrollRestoreFiller(target, (Map) valueGetter.getValue(), keySelector);
  }

  private static ValueAction mapScrollRestorer(Map restoreScrollPosition, Function1 keySelector, RecyclerView target) {
    return new KeyedScrollRestoreFiller(target, restoreScrollPosition, keySelector);
  }

  /**
   * All arguments pass straight through to RecyclerViewFillersKt.verticalRecyclerView.
   */
  public static <T> ViewActionCreator<List<T>, RecyclerView> spacedVerticalRecycler(int height, ViewActionCreator<? super T, ? super View> itemViewCreator, int i, int i1, DiffComparators<? super T> diffComparators) {
    return RecyclerViewFillersKt.verticalRecyclerView(height, itemViewCreator, i, i1, diffComparators);

  }

  public static <T, K> ViewActionCreator<T, RecyclerView> keyedScrollRestorer(Function1<? super T, ? extends K> keySelector) {
    // One HashMap is created per call and captured by the lambda, so every target bound through
    // the returned creator shares the same saved positions, and they live only as long as that
    // creator.
    Map restoreScrollPositionMap = new HashMap();
    return target -> mapScrollRestorer(restoreScrollPositionMap, keySelector, target);
  }

  public static <T, K> ViewActionCreator<T, RecyclerView> persistentScrollRestorer(
      ValueGetter<Map<K, Integer>> restoreScrollPositionMapGetter,
      Function1<? super T, ? extends K> keySelector) {
    // Positions live in the map the getter returns, so they persist as long as the owner of that
    // map keeps it.
    return target -> valueScrollRestorer(restoreScrollPositionMapGetter, keySelector, target);
  }

  public static <T> ViewActionCreator<List<T>, RecyclerView> verticalRecycler(AdapterViewsProvider<T> vp, int spacing, int position, DiffComparators<? super T> both) {
    return RecyclerViewFillersKt.verticalRecyclerView(vp, spacing, position, both);
  }

  public static <T> ViewActionCreator<List<T>, RecyclerView> horizontalRecycler(AdapterViewsProvider<T> viewProvider, int itemWidth, Context context, DiffComparators<? super T> both) {
    LinearLayoutManagerCreator layoutManagerCreator = LinearLayoutManagerCreator.horizontal();
    // The prefetch count is computed once, here, from the screen width of this context; later
    // configurations reuse it.
    ValueAction setup = RecyclerSetups.prefetchSetup(itemWidth, context);

    // Each Context gets a new horizontal manager with the same prefetch setup applied.
    return recyclerWithLayout(viewProvider, (c) -> createConfiguredManager(layoutManagerCreator, setup, c), both);
  }

  public static <T> ViewActionCreator<List<T>, RecyclerView> recyclerWithLayout(
      AdapterViewsProvider<T> viewProvider,
      Function1<? super Context, ? extends RecyclerView.LayoutManager> layoutManagerCreator,
      DiffComparators<? super T> compare) {
    return RecyclerViewFillersKt.recyclerView(viewProvider, layoutManagerCreator, compare);
  }


  public static <T> ViewActionCreator<List<T>, RecyclerView> adapterRecycler(Function1<? super RecyclerView, ? extends RecyclerViewAdapter<T>> adapterFactory) {
    return RecyclerViewFillersKt.withAdapter(adapterFactory);

  }

  public static <T> ViewActionCreator<List<T>, RecyclerView> decoratedRecycler(
      AdapterViewsProvider<T> viewsProvider,
      int spacing,
      DiffComparators<? super T> compare) {
    // Wraps the default non-scrolling vertical recycler with a RecyclerView setup that adds
    // vertical spacing between items.
    return ActionFactory.withSetup(defaultRecycler(viewsProvider, compare), RecyclerSetups.verticalSpacingSetup(spacing));
  }

  public static <T> ViewActionCreator<List<T>, RecyclerView> defaultRecycler(AdapterViewsProvider<T> viewsProvider, DiffComparators<? super T> compare) {
    return recyclerWithLayout(viewsProvider, defaultManagerFactory(), compare);
  }

  public static <T> ViewActionCreator<List<T>, RecyclerView> verticalRecyclerWithGap(AdapterViewsProvider<T> provider, int gap, DiffComparators<T> compare) {

    return RecyclerViewFillersKt.verticalRecyclerView(provider, gap, compare);
  }
}
