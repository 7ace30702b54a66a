package unnamed;

import android.widget.Adapter;

/**
 * A form input where one value of an adapter is chosen (spinner, radio group).
 *
 * @param <V> type of the selectable values
 */
public interface SelectionInput<V> {

	V getSelectedValue();

	int getSelectedValueId();

	void setAdapter(Adapter adapter);

	void setPosition(int position);
}
