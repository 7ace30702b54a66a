/*
 * Actions a notification can carry; PaymentService sends OPEN_HCE.
 */
package pl.soltenix.wallet.ui.security;

public enum NotificationAction {

	NONE,
	LOGIN,
	OPEN_HCE
}
