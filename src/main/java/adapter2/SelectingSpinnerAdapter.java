package adapter2;

import android.database.DataSetObserver;

import app.ui.selection.ValueSink;

import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;

/**
 * Wraps either a spinner or a list adapter with selection support.
 * See {@link ViewProviderAdapter}
 * and {@link PositionSelectableAdapter#setSelectedPosition(int)} for details.
 */
public class SelectingSpinnerAdapter<T>
        extends ViewProviderAdapter<T>
        implements PositionSelectableAdapter<T> {

    /**
     * -1 means nothing is selected yet, and the observer below then skips re-selection.
     */
    private int selectedPosition = -1;
    private ValueSink<? super T> selectionListener;

    /**
     * Constructs a selecting wrapper for a spinner or list adapter.
     *
     * @param listener called when an item is selected
     */
    public SelectingSpinnerAdapter(
            final ListDataAdapter<T> adapter,
            AdapterViewsProvider<? super T> viewsProvider,
            ValueSink<? super T> listener
    ) {
        super(adapter, viewsProvider);
        selectionListener = listener;

        // After the data changes, the stored position is selected again, so the listener gets
        // whatever item now sits there.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // re-select the item
                if (selectedPosition > -1) {
                    setSelectedPosition(selectedPosition);
                }
            }
        });
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        T item = getItem(position);
        // The listener is optional; the position is stored even without one.
        if (selectionListener != null) {
            selectionListener.accept(item);
        }
    }
}
