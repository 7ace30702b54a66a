/*
 * Fragment-side hooks the controller calls when the user moves forward or back.
 */
package wizard;

import android.os.Parcelable;

public interface WizardStepFragment<DataPackage extends Parcelable> {
	public void onNext(WizardController<DataPackage> controller);

	public void onBack(WizardController<DataPackage> controller);
}
