package unnamed;

import android.os.Bundle;

/**
 * The presenter of the contact template form: the server-defined form named by the window's
 * parameter.
 */
public class ContactPresenter extends DynamicFormController {

	public ContactPresenter(Bundle parameters) {
		super(parameters);
	}
}
