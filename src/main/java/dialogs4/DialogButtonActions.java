/*
 * Static helpers that each add one fixed button label from MessageIds to an alert action builder
 * and return the builder's result. Their shape fits method references such as
 * DialogButtonActions::withPrimaryButton.
 */
package dialogs4;

import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder;

import app.android.resource.MessageIds;

public final class DialogButtonActions {

	/**
	 * Secondary variants set the negative button. The three primary variants set the positive
	 * button, each with a different label resource.
	 */
	public final static <P> DialogActionBuilder.Alert<P> withSecondaryButton(DialogActionBuilder.Alert<P> builder) {
		return builder.withNegativeButton(MessageIds.secondaryButton);
	}
	
	public final static <P> DialogActionBuilder.Alert<P> withSecondaryButtonAlt(DialogActionBuilder.Alert<P> builder) {
		return builder.withNegativeButton(MessageIds.secondaryButtonAlt);
	}	
	
	public final static <P>DialogActionBuilder.Alert<P> withPrimaryButton(DialogActionBuilder.Alert<P> builder) {
		return builder.withPositiveButton(MessageIds.primaryButton);
	}	
	
	public final static <P>DialogActionBuilder.Alert<P> withPrimaryButtonAlt(DialogActionBuilder.Alert<P> builder) {
		return builder.withPositiveButton(MessageIds.primaryButtonAlt);
	}	

	public final static <P>DialogActionBuilder.Alert<P> withPrimaryButtonSecond(DialogActionBuilder.Alert<P> builder) {
		return builder.withPositiveButton(MessageIds.primaryButtonSecond);
	}	
	
}
