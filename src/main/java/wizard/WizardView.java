/*
 * Receives each shown step with its first and last flags and its position, and the end of the
 * wizard.
 */
package wizard;

import android.os.Parcelable;

public interface WizardView<DataPackage extends Parcelable> extends WizardUiCallbacks {
	public void showStep(WizardStep<DataPackage, ?> current, boolean first, boolean last, int index);

	public void onFinish();
}
