package app.swipe;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.PositionItemProvider;
import com.dorrebex.android.toolkit.collections.PositionProvider;

import adapter2.FilteredRemovableList;
import adapter2.ItemListAdapter;
import app.collect.Converter;
import app.collections3.MappedItemProvider;
import app.collections3.NestedPositionProvider;
import app.collections3.Removable;
import app.toolkit.items.ViewItem;
import app.ui.adapter.RemovingCallback;
import app.ui.adapter.AnimatedViewFactory.RemoveCallback;
import app.ui.adapter.ViewFactoryRenderer;
import eu.pelravex.vas.functional.Functions;

public class SwipeListFactory {
    /**
     * Creates swipe list associated with (post-)refresh callback and with decoration for
     * swipe-to-dismiss callback.
     *
     * @param adapter      adapter to render items.
     * @param swipeSource  source from which swiped items are removed.
     * @param adapterSource list of items behind adapter.
     * @param callback     callback on remove or post-remove.
     * @param transform    translates adapter positions to items.
     * @param <T>          class of item.
     * @return swipe list.
     */
    public static <T> ViewFactoryRenderer<T> create(final BaseAdapter adapter,
        final Removable<? super T> swipeSource,
        final Removable<? super T> adapterSource, final RemoveCallback<T> callback,
        final PositionProvider<T> transform) {
        // The raw cast picks the Source constructor; a bare null would match both constructors and
        // not compile.
        ListBuilder<T> refreshWrapper = new ListBuilder<T>((Source) null);
        // The same adapter is used as the view source and inside swipeAdapter.
        WrappedSwipeAdapter<T> swipeAdapter = new WrappedSwipeAdapter<T>(adapter, swipeSource, callback);
        return refreshWrapper.withAdapter(adapter, transform)
            .withCallback(new RemovingCallback<T>(swipeAdapter, adapterSource)).build();
    }

    /**
     * Creates swipe list factory. Created instance is aware of item wrapped into view, which removal
     * data status corresponds to a swiped off object behind view.
     *
     * @param source  adapter list to access.
     * @param renderer list of items behind adapter.
     * @param callback remove data callback.
     * @param equality equality checker for items.
     * @param <T>      object type for entire adapter.
     * @return swipe list.
     */
    public static <T> ViewFactoryRenderer<T> createForSource(final ItemListAdapter<T> source,
        final Removable<? super T> renderer, final RemoveCallback<T> callback, final EqualityChecker<? super T> equality) {
        Removable<? super T> adapterSource = wrapSource(source, equality);
        PositionProvider<T> transform = createTransform(source, equality);
        // The wrapped list goes into the swipeSource slot, so removals through it also notify the
        // adapter.
        return create(source, adapterSource, renderer, callback, transform);
    }

    /**
     * Wraps source so that the adapter is notified after each removal.
     *
     * @param source
     *            source of data.
     * @param zero
     *            equality checker for items.
     * @return wrapped adapter.
     */
    private static <T> FilteredRemovableList<T, ViewItem<? extends T>> wrapSource(final ItemListAdapter<T> source,
        final EqualityChecker<? super T> zero) {
        return new FilteredRemovableList<T, ViewItem<? extends T>>(source, Functions.<T> valueGetter(), zero) {
            @Override
            public void remove(T t) {
                // The adapter is notified after super, so the redraw sees data that no longer
                // holds the item.
                super.remove(t);
                source.notifyDataSetChanged();
            }

        };
    }

    /**
     * Attaches ListView to wrapped adapter.
     *
     * @param source  adapter.
     * @param renderer decorating view representation.
     * @param listView swipe listView.
     * @param swipeable decides whether an item can be swiped.
     */
    public static <T> void attach(final ItemListAdapter<T> source, final ViewFactoryRenderer<T> renderer,
        final ListView listView, final Predicate<T> swipeable) {
        // valueGetter is the default conversion from view item to item.
        attachWithTransform(source, renderer, listView, swipeable, Functions.<T>valueGetter());
    }

    /**
     * Attaches ListView to wrapped adapter; does nothing when no renderer is given.
     *
     * @param source    adapter.
     * @param renderer  decorating view representation.
     * @param listView  swipe listView.
     * @param swipeable decides whether an item can be swiped.
     * @param transform converts view items to items.
     * @param <T>       object type for entire adapter.
     */
    public static <T> void attachWithTransform(
            final ItemListAdapter<T> source
            , final ViewFactoryRenderer<T> renderer
            , final ListView listView
            , final Predicate<T> swipeable
            , final Converter<? super ViewItem<? extends T>, ? extends T> transform) {
        // A null renderer means swipe is not enabled. The list is then left untouched.
        if (renderer != null) {
            // Maps view items back to model items, so DismissAdapter and the touch listener work
            // with T.
            PositionItemProvider<T> wrappedSource = new MappedItemProvider<>(source, transform);
            DismissAdapter.attach(source, renderer, wrappedSource, listView, swipeable);
        }
    }

    private static <T> NestedPositionProvider<T, ViewItem<? extends T>> createTransform(final ItemListAdapter<T> source,
        final EqualityChecker<? super T> zero) {
        // Uses the same getter and equality checker as wrapSource.
        return new NestedPositionProvider<T, ViewItem<? extends T>>(source, Functions.<T> valueGetter(), zero);
    }

}
