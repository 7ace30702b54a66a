/*
 * Adapts a ValueAction to the payment status callback, forwarding each reported status unchanged
 * to that action within the same call.
 */
package payment2;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.mcommerceapi.payment.PaymentCallback;
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus;

public class PaymentStatusListener implements PaymentCallback.PaymentStatusCallback {
	private final ValueAction<? super PaymentStatus> callback;

	public PaymentStatusListener(ValueAction<? super PaymentStatus> callback) {
		this.callback = callback;
	}

	@Override
	public void onStatus(PaymentStatus paymentStatus) {
		this.callback.execute(paymentStatus);
	}
}
