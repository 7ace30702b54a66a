/*
 * Sets a stored list adapter on whichever ListView it is executed with, so the adapter is applied
 * as a value action.
 */
package ui.adapter3;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorrebex.android.base.interfaces.ValueAction;

public class ListAdapterBinder implements ValueAction<ListView> {

	private ListAdapter adapter;

	public ListAdapterBinder(ListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void execute(ListView view) {
		view.setAdapter(adapter);
	}

}
