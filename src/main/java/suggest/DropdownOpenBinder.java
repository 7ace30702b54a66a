package suggest;

import android.widget.AutoCompleteTextView;

import com.dorrebex.android.base.interfaces.ValueAction;

/**
 * This binder makes sure, that auto-complete dropdown is opened each time the user clicks the field and the field is empty.
 */
public class DropdownOpenBinder implements ValueAction<AutoCompleteTextView>
{
	/**
	 * The binder itself keeps no state, while execute still gives each view its own new listener.
	 */
	public static final DropdownOpenBinder INSTANCE = new DropdownOpenBinder();

	public static ValueAction<AutoCompleteTextView> getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void execute(AutoCompleteTextView argument)
	{
		// This replaces any click listener already set on the view.
		argument.setOnClickListener(new DropdownOnClickListener());
	}
}
