/*
 * Fluent chain for adding steps one after another to a wizard model.
 */
package wizard;

import android.os.Parcelable;

public interface PathBuilder<DataPackage extends Parcelable> {
	public PathBuilder<DataPackage> then(WizardStep<DataPackage, ?> step);

	WizardModel<DataPackage> getModel();

}
