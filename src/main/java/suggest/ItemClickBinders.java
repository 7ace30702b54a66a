package suggest;

import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.dorrebex.android.base.interfaces.ValueAction;

public final class ItemClickBinders
{
	/**
	 * Creates ItemClickBinder.
	 * 
	 * @param listener
	 *            listener set on the view for item clicks
	 */
	public static ValueAction<AutoCompleteTextView> of(AdapterView.OnItemClickListener listener)
	{
		// Each call creates a new binder around the listener.
		return new ItemClickBinder(listener);
	}
}
