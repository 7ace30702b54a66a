/*
 * Implemented by the Application so PaymentService can cast it and get the service.
 */
package pl.soltenix.wallet.ui.security;

public interface BriteroHostCardEmulatorInterfaceProvider {
	
	BriteroHostCardEmulatorInterface getService();

}
