package unnamed;

import android.os.Bundle;

/**
 * The presenter of the simple template form: the server-defined form named by the window's
 * parameter.
 */
public class SimplePresenter extends DynamicFormController {

	public SimplePresenter(Bundle parameters) {
		super(parameters);
	}
}
