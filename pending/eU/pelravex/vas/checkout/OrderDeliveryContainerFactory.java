/*
 * Payment step variant whose payment view is simply the default one made by the given
 * PaymentStepFactory.
 */
package eu.pelravex.vas.checkout;

import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.checkout2.OrderSelection;

public class OrderDeliveryContainerFactory extends PaymentStepBase {

	@Override
	protected ViewCreatorAndFiller<? super OrderSelection> createPaymentView(PaymentStepFactory paymentStepFactory) {
		return paymentStepFactory.createDefault();
	}
}
