/*
 * Action that sets one fixed adapter, which must be both a ListAdapter and Filterable, on every
 * AutoCompleteTextView it is executed on; the nested AdapterFactory builds a new binder for each
 * adapter passed to create.
 */
package suggest;

import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.dorrebex.android.base.interfaces.ValueAction;

import app.collect.Factory;

public class AdapterBinder<A extends ListAdapter & Filterable> implements ValueAction<AutoCompleteTextView>
{
	private A adapter;

	public AdapterBinder(A adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	public void execute(AutoCompleteTextView view)
	{
		view.setAdapter(adapter);
	}

	public static class AdapterFactory<A extends ListAdapter & Filterable> implements Factory<ValueAction<AutoCompleteTextView>, A>
	{
		@Override
		public ValueAction<AutoCompleteTextView> create(A key)
		{
			return new AdapterBinder<A>(key);
		}
	}

}
