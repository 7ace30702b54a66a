/*
 * Result listener for payment screens that can run a fraud check before passing the screen on.
 * When the screen's AttemptPolicy needs checking, it starts a PurchaseBlockCheck with the tracker
 * and the amount listener, passing a callback that applies the configured limit and then forwards
 * the screen. When no check is needed, the screen goes straight to nextListener.
 */
package eu.pelravex.vas.order2;

import operation.binding.ResultListener;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.fraudcase.AttemptTracker;
import eu.pelravex.vas.fraudcase.PurchaseBlockCheck;
import payment2.PaymentScreen;

public class FraudCheckResultListener implements ResultListener<PaymentScreen> {
	private ResultListener<? super PaymentScreen> nextListener;
	private ValueAction<? super Long> amountListener;
	private AttemptTracker fraudDetector;
	private ValueGetter<? extends Number> fraudLimit;

	public FraudCheckResultListener(ResultListener<? super PaymentScreen> nextListener,
			ValueAction<? super Long> amountListener,
			AttemptTracker fraudDetector, ValueGetter<? extends Number> fraudLimit) {
		this.nextListener = nextListener;
		this.amountListener = amountListener;
		this.fraudDetector = fraudDetector;
		this.fraudLimit = fraudLimit;
	}

	/**
	 * Applies limit of amount that can be bought from fraud detection configuration.
	 *
	 * @param limit  with fraud detection configuration
	 * @param screen to set new payment order
	 */
	private void applyFraudLimit(AttemptPolicy limit, PaymentScreen screen) {
		// fraudLimit may be null, and then the policy is left unchanged. For PARAMS policies only,
		// a new AttemptPolicy copies the other four fields and takes the limit as its third
		// argument. For example, a configured value of 250.7 becomes 250 through intValue.
		if (fraudLimit != null) {
			Number amount = fraudLimit.getValue();
			if (amount != null && limit.getType() == AttemptPolicy.AuthMethod.PARAMS) {
				screen.setPaymentOrder(new AttemptPolicy(limit.getMaxAttempts(), limit.getPenaltyTimeInMinutes(), amount.intValue(), limit.getType(), limit.isResignationAllowed()));
			}
		}
		// The screen is forwarded whether or not a limit was applied.
		nextListener.onResult(screen);
	}

	/**
	 * Checks whether the configuration is present and not of QR code type.
	 */
	private static boolean needsFraudCheck(AttemptPolicy paymentParams) {
		if (paymentParams == null) {
			return false;
		}
		return paymentParams.getType() != AttemptPolicy.AuthMethod.QR_CODE;
	}

	@Override
	public void onResult(PaymentScreen content) {
		AttemptPolicy config = content.getPaymentOrder();
		if (needsFraudCheck(config)) {
			new PurchaseBlockCheck(fraudDetector, content, content, amountListener, () -> applyFraudLimit(config, content)).execute(config);
		} else {
			nextListener.onResult(content);
		}
	}
}
