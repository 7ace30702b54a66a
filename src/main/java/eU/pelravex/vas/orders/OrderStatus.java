/*
 * Order status values; parse turns a null or unrecognised name into UNKNOWN instead of throwing.
 */
package eu.pelravex.vas.orders;

public enum OrderStatus {
	IN_PROGRESS,
	FINISHED,
	PAYMENT_FAILED,
	ORDER_FAILED,
	UNKNOWN,
	PAYMENT_TIMEOUT,
	FINISHED_INACTIVE;
	
	public static OrderStatus parse(String name) {
		try {
			return valueOf(name);
		} catch (Exception e) {
			return UNKNOWN;
		}
	}

}
