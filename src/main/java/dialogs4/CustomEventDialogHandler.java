/*
 * Base for handlers of custom dialog events. onCustomEvent unwraps the event into an E and hands
 * it, with the fragment, to the subclass's handleEvent.
 */
package dialogs4;

import androidx.fragment.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.vas.util.ObjectUtils;

public abstract class CustomEventDialogHandler<E> extends DialogEventAdapter {
	
	protected CustomEventDialogHandler() {}
	
	@Override
	protected void onCustomEvent(DialogEvent event, DialogFragment fragment) {
		// No type check happens here. The subclass relies on the dialog sending events whose
		// content is an E.
		E value = ObjectUtils.unwrap(event);
		handleEvent(value, fragment);
	}	
	
	protected abstract void handleEvent(E value, DialogFragment fragment);	

}
