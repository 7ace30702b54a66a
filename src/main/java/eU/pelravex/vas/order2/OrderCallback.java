/*
 * Receives onConfirm on accept or refresh, and onCancel on reset.
 */
package eu.pelravex.vas.order2;

public interface OrderCallback {
	void onConfirm();
	void onCancel();
}
