package adapter2;

import android.widget.ListAdapter;

import com.dorrebex.android.base.interfaces.ValueAction;

import java.util.List;

/**
 * List adapter interface combining {@link ListAdapter} and a {@link ValueAction} accepting a list of items.
 */
public interface ListDataAdapter<T> extends ListAdapter, ValueAction<List<? extends T>> {
}
