/*
 * Gives a screen access to its wizard controller and the shared data package.
 */
package wizard;

import android.os.Parcelable;

public interface WizardHost<D extends Parcelable> {
	public WizardController<D> getWizard();

	public D getData();
}
