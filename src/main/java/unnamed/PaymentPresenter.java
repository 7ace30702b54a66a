package unnamed;

import android.os.Bundle;

import com.dorrebex.datatypes.Dictionary;

/**
 * The presenter of the payment template form. A payment is sent once: from the post until the
 * server's answer the presenter is locked and the form cannot be sent again.
 */
public class PaymentPresenter extends DynamicFormController {

	private boolean locked;

	public PaymentPresenter(Bundle parameters) {
		super(parameters);
	}

	public boolean isLocked() {
		return locked;
	}

	@Override
	public void post(Dictionary values) {
		locked = true;
		super.post(values);
	}

	@Override
	protected void dataChanged() {
		locked = false;
		super.dataChanged();
	}
}
