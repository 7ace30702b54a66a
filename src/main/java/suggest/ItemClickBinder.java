/*
 * Action that sets one fixed item-click listener on every AutoCompleteTextView it is executed on;
 * ItemClickBinders.of creates instances of it.
 */
package suggest;

import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.dorrebex.android.base.interfaces.ValueAction;

public class ItemClickBinder implements ValueAction<AutoCompleteTextView>
{
	private final AdapterView.OnItemClickListener listener;

	public ItemClickBinder(AdapterView.OnItemClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void execute(AutoCompleteTextView view)
	{
		view.setOnItemClickListener(listener);
	}
}
