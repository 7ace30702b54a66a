package app.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dorrebex.android.base.interfaces.PositionItemProvider;

import java.util.HashSet;
import java.util.Set;

import adapter2.DelegatingListAdapter;
import app.swipe.SwipeTouchListener.DismissCallback;
import app.ui.adapter.ViewFactoryRenderer;

/**
 * Class responsible for dismissing items from ListView. Role of this class
 * is to simply render dismissed items as items instead of row representations.
 * Instances of this adapter must be added as an adapter to ListView.
 *
 * @param <T> item class.
 */
public class DismissAdapter<T> extends DelegatingListAdapter implements DismissCallback<T> {
    private PositionItemProvider<T> source;
    private ViewFactoryRenderer<T> renderer;
    private Set<T> pending = new HashSet<T>();

    /**
     * Decorates adapter so swipe-to-dismiss produces expected behaviour.
     * Attaches to {@link SwipeTouchListener} and installed decorator of adapter to ListView.
     *
     * @param adapter      adapter to decorate.
     * @param renderer     decorates view rendered instead of row view for model object.
     * @param source       translates positions to model objects.
     * @param listView     listView to attach adapter.
     * @param swipeable    decides whether an item can be swiped.
     * @param <T>          model object class.
     */
    public static <T> void attach(final BaseAdapter adapter, final ViewFactoryRenderer<T> renderer,
                                  final PositionItemProvider<T> source, final ListView listView, final Predicate<T> swipeable) {
        // The dismiss adapter is created first because the touch listener reports finished
        // dismissals to it as its DismissCallback.
        DismissAdapter<T> dismissAdapter = new DismissAdapter<T>(adapter, source, renderer);
        SwipeTouchListener<T> swipeTouchListener = new SwipeTouchListener<T>(listView, dismissAdapter, source, swipeable);
        listView.setOnTouchListener(swipeTouchListener);
        listView.setOnScrollListener(swipeTouchListener.createScrollListener());
        // The decorator, not the original adapter, goes into the ListView, so every row goes
        // through getView below.
        listView.setAdapter(dismissAdapter);
    }

    /**
     * Constructs DismissAdapter.
     *
     * @param adapter  adapter to decorate.
     * @param source   translates position to item.
     * @param renderer decorates view representing row for dismissed item.
     */
    public DismissAdapter(final BaseAdapter adapter, final PositionItemProvider<T> source, final ViewFactoryRenderer<T> renderer) {
        super(adapter);
        this.source = source;
        this.renderer = renderer;
    }

    @Override
    public void onDismissed(final ListView listView, final Set<T> items) {
        // Items are only marked here; each one gets its dismissed rendering on its next getView,
        // which refresh triggers.
        pending.addAll(items);
        refresh();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        T item = source.getItemAtPosition(position);
        View view = renderer.getView(item, convertView, parent);
        // remove both tests and clears the mark, so the dismissed rendering is applied once; a
        // later redraw of the same item shows the normal row again.
        if (pending.remove(item)) {
            view = renderer.render(item, view, parent);
        }
        return view;
    }

    @Override
    public BaseAdapter getWrappedAdapter() {
        return (BaseAdapter) super.getWrappedAdapter();
    }

    public void refresh() {
        // Triggers a redraw so pending items get their dismissed rendering.
        getWrappedAdapter().notifyDataSetChanged();
    }
}
