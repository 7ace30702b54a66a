/*
 * Array adapter that fills each row by handing the row view and its item to a ViewBinder.
 * ResourceArrayAdapter holds the item and dropdown layouts and the items, and this class only
 * supplies bindView.
 */
package adapter2;

import android.content.Context;
import android.view.View;

import app.view2.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public class BoundArrayAdapter<T> extends ResourceArrayAdapter<T> {

    private ViewBinder<T> viewBinder;

    /**
     * Starts from a new empty ArrayList, so items have to be added later.
     */
    public BoundArrayAdapter(Context ctx, int itemLayout, int dropDownItemLayout, ViewBinder<T> viewBinder) {
        super(ctx, itemLayout, dropDownItemLayout, new ArrayList<T>());
        this.viewBinder = viewBinder;
    }

    public BoundArrayAdapter(Context context, int itemLayout, int dropDownItemLayout, List<T> items,
                             ViewBinder<T> viewBinder) {
        super(context, itemLayout, dropDownItemLayout, items);
        this.viewBinder = viewBinder;
    }

    /**
     * Only the item layout is given; the dropdown layout and the item list are left to
     * ResourceArrayAdapter's two-argument constructor.
     */
    public BoundArrayAdapter(Context context, int itemLayout, ViewBinder<T> viewBinder) {
        super(context, itemLayout);
        this.viewBinder = viewBinder;
    }

    @Override
    protected void bindView(int position, T item, View view) {
        // position is not used; the binding depends only on the view and the item.
        viewBinder.bind(view, item);
    }

}
