package unnamed;

import android.os.Bundle;

/**
 * The presenter of the scan-and-pay payment template (ScanAndPayTemplateFragment): a payment
 * template presenter built from the window's arguments; nothing in the tree asks more of it.
 */
public class ScanAndPayTemplatePresenter extends PaymentPresenter {

	public ScanAndPayTemplatePresenter(Bundle parameters) {
		super(parameters);
	}
}
