package adapter2;

import app.view2.ViewBinder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import app.android.resource.WidgetIds;

/**
 * Resource adapter that binds a checkable view in a row.
 *
 * @param <T> the list item type
 */
public abstract class CheckableResourceAdapter<T> extends BoundArrayAdapter<T> {

    /**
     * An array adapter.
     * Each inflated item view gets its position as id and is reused only for the same position.
     * Assumes the view found by {@link #findCheckable(View)} is of type {@link Checkable}.
     */
    protected CheckableResourceAdapter(
            Context context,
            int themeSymbol,
            int viewSymbol,
            ViewBinder<T> viewBinder
    ) {
        super(context, themeSymbol, viewSymbol, viewBinder);
    }

    protected CheckableResourceAdapter(Context context, int viewSymbol, ViewBinder<T> viewBinder) {
        super(context, viewSymbol, viewBinder);
    }

    @Override
    protected View inflateView(int itemLayoutViewId, ViewGroup parent, int position) {
        View view = super.inflateView(itemLayoutViewId, parent, position);
        // Records the position the view was inflated for, which isViewReusable checks.
        view.setId(position);
        return view;
    }

    @Override
    protected void bindView(int position, T item, View view) {
        // The checked state is set before the binder's other bindings.
        bindChecked(position, item, view);
        super.bindView(position, item, view);
    }

    @Override
    protected boolean isViewReusable(View convertView, int position) {
        // Each position keeps its own view. For example, a view built for position 3 is not reused
        // for position 5; a new one is inflated.
        return super.isViewReusable(convertView, position) && convertView.getId() == position;
    }

    protected View findCheckable(View view) {
        return view.findViewById(WidgetIds.checkable);
    }

    protected abstract boolean isChecked(int position, T item);

    protected void bindChecked(int position, T item, View view) {
        Checkable checkable = (Checkable) findCheckable(view);
        // Rows without a checkable view are bound without a check state.
        if (checkable != null) {
            checkable.setChecked(isChecked(position, item));
        }
    }
}
