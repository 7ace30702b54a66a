package adapter2;

import android.widget.SpinnerAdapter;

/**
 * Spinner adapter interface combining {@link SpinnerAdapter} and {@link ListDataAdapter}.
 */
public interface SpinnerDataAdapter<T> extends SpinnerAdapter, ListDataAdapter<T> {
}
