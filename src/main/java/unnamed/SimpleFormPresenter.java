package unnamed;

import android.os.Bundle;

/**
 * The presenter of the bank's simple template form.
 */
public class SimpleFormPresenter extends SimplePresenter {

	public SimpleFormPresenter(Bundle parameters) {
		super(parameters);
	}
}
