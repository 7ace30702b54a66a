/*
 * Fills a selectable dialog's list from an adapter and an item list supplied by the subclass.
 */
package dialogs4;

import android.content.Context;
import android.os.Parcelable;
import android.widget.ListAdapter;

import java.util.List;

import adapter2.ResourceArrayAdapter;

public abstract class ListSelectableDialog<T extends Parcelable> extends SelectableDialogContent<T> {
	
	@Override
	protected ListAdapter createAdapter(Context context) {
		ResourceArrayAdapter<T> resul = createListAdapter(context);
		// Selection is enabled before the items are added. Each call adds getItems again, so
		// createListAdapter should return a fresh adapter.
		resul.setAllowSelection(true);
		resul.addAll(getItems());
		return resul; 
	}
	
	protected abstract List<T> getItems();
	
	protected abstract ResourceArrayAdapter<T> createListAdapter(Context context);
	

}
