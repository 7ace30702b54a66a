package unnamed;

import android.view.View;

/**
 * A spinner input that LabeledInputSpinner places under its label: the view it adds and the
 * prompt it keeps in step with the label text.
 */
public interface SpinnerInput {

	View getView();

	void setPrompt(CharSequence prompt);
}
