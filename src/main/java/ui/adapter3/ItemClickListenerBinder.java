/*
 * Sets a stored item-click listener on whatever AdapterView it is executed with, so the listener
 * can be applied as a value action.
 */
package ui.adapter3;

import android.widget.AdapterView;

import com.dorrebex.android.base.interfaces.ValueAction;

public class ItemClickListenerBinder implements ValueAction<AdapterView> {

	private AdapterView.OnItemClickListener listener;

	public ItemClickListenerBinder(AdapterView.OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void execute(AdapterView view) {
		view.setOnItemClickListener(listener);
	}

}
