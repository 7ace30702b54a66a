/*
 * Base wizard step whose identity is its name alone: two steps are equal when they are the same
 * class and have equal names, two null names included.
 */
package wizard;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * {@link WizardStep} that relies only on name, and doesn't provide any content.
 */
public abstract class NamedWizardStep<DataPackage extends Parcelable, F extends Fragment & WizardStepFragment<DataPackage>> implements WizardStep<DataPackage, F> {

	private String name;

	protected NamedWizardStep(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing classes rather than using instanceof keeps steps of different subclasses
		// unequal even when their names match.
		if (o == null || getClass() != o.getClass()) return false;


		NamedWizardStep that = (NamedWizardStep) o;

		if (name != null ? !name.equals(that.name) : that.name != null) return false;

		return true;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		return name != null ? name.hashCode() : 0;
	}
}
