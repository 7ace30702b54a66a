/*
 * Payment failure reasons; parse maps a null or unmatched name to UNKNOWN, because valueOf throws
 * on both.
 */
package eu.pelravex.vas.orders;

public enum PaymentError {
	LACK_OF_FUNDS,
	ACCOUNT_CLOSED,
	NO_ACCOUNT,
	REJECTED_FOR_OTHER_REASONS,
	PAYMENT_REPEATED,
	REPEAT_PAYMENT_FAILED,
	ERROR_WITH_MESSAGE,
	UNKNOWN;

	public static PaymentError parse(String name) {
		try {
			return valueOf(name);
		} catch (Exception e) {
			return UNKNOWN;
		}
	}

}
