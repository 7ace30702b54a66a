/*
 * A named wizard step that supplies the fragment shown for it.
 */
package wizard;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.toolkit.model.Named;

public interface WizardStep<DataPackage extends Parcelable, F extends Fragment & WizardStepFragment<DataPackage>> extends
		Named {
	public F getFragment();
}
