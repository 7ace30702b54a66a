package adapter2;

import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * An adapter for a spinner or a list view that allows value retrieval.
 */
public interface ValueAdapter<S> extends SpinnerAdapter, ListAdapter {

    void setItem(S value);

    /**
     * When true, list rows take the drop down appearance, as in ResourceArrayAdapter.
     */
    void setAllowSelection(boolean allow);

    /**
     * @return value of current selection, if any.
     */
    S getSelectedValue();
}
