/*
 * Builds actions that open the add-address dialog for an address and tell a subscriber when the
 * user confirms it. Subscribing registers one dialog listener under a tag made from the fixed
 * prefix and the given suffix. The returned action reads the current location details and shows
 * the dialog with its country id and name, or with nulls when no value is present.
 */
package eu.pelravex.vas.checkout;

import operation.binding.ResultListener;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.location7.LocationDetails;
import eu.pelravex.vas.query.ResultSubscriberFactory;

/**
 * Factory of actions showing the add-to-address-book dialog for an address.
 */
public class AddToBookDialogFactory implements ResultSubscriberFactory<Address2, Object> {
	private DialogManager dialogManager;
	private ValueGetter<? extends LocationDetails> valueSource;
	private String dialogTag;

	public AddToBookDialogFactory(DialogManager dialogManager, ValueGetter<? extends LocationDetails> valueSource, String dialogTag) {
		this.dialogManager = dialogManager;
		this.valueSource = valueSource;
		this.dialogTag = dialogTag;
	}

	/**
	 * The suffix keeps separate instances apart: a suffix of "Billing" gives the prefix followed
	 * directly by "Billing".
	 */
	private String getDialogTag() {
		return "AddToBookDialogAction.ADD_TO_BOOK_DIALOG" + dialogTag;
	}

	private void showDialog(DialogEventAdapter listener, Address2 address) {
		// Read again on each show, so the dialog always gets the latest location details.
		LocationDetails value = valueSource.getValue();
		String country = null;
		Long countryId = null;
		if (value != null) {
			country = value.getName();
			countryId = value.getCountryId();
		}
		dialogManager.showDialog(getDialogTag(), AddAddressDialog.newInstance(countryId, country, address), listener);
	}

	private DialogEventAdapter createDialogListener(final ResultListener<? super Object> observer) {
		// Only the positive button notifies the observer, and it does so with a null result; other
		// buttons are ignored.
		return new DialogEventAdapter(true) {
			@Override
			public void onButtonClicked(ButtonClickedEvent event, int whichButton, DialogFragment sender) {
				if (whichButton == DialogInterface.BUTTON_POSITIVE) {
					observer.onResult(null);
				}
			}
		};
	}

	@Override
	public ValueAction<? super Address2> subscribe(final ResultListener<? super Object> observer) {
		DialogEventAdapter listener = createDialogListener(observer);
		// The listener is registered under the same tag that showDialog later uses, so the
		// dialog's button events reach this subscriber.
		dialogManager.registerListener(getDialogTag(), listener);
		return value -> showDialog(listener, value);
	}

}
