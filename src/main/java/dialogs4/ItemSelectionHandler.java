package dialogs4;

import operation.binding.ResultErrorListener;

import androidx.fragment.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.ItemSelectedEvent;

/**
 * Convenience dialog handler that invokes one of its callbacks depending on whether event handled is of the expected type or not.
 * Additionally calls the error callback on cancel.
 */
public class ItemSelectionHandler<Item> extends DialogEventAdapter {
	
	private ResultErrorListener<? super Item, ? super Void> callback;
	private Class<Item> itemClass;

	public ItemSelectionHandler(ResultErrorListener<? super Item, ? super Void> callback, Class<Item> itemClass) {
		super(true);
		this.callback = callback;
		this.itemClass = itemClass;
	}
	
	@Override
	public void onCancelled(DialogEvent event, DialogFragment dialog) {
		// A cancel is reported as onError(null), the same as a wrong-typed selection, so callers
		// cannot tell the two apart.
		callback.onError(null);
	}
	
	@Override
	public void onItemSelected(ItemSelectedEvent event, DialogFragment dialog) {
		Object selectedItem = event.getSelectedItem();
		// isInstance is false for null, so a null selection also goes to onError.
		if (itemClass.isInstance(selectedItem)) {
			callback.onResult(itemClass.cast(selectedItem));
		} else {
			callback.onError(null);
		}
	}

}
