/*
 * Declares the crypto, verification, app-ID and notification calls the card emulation code needs;
 * PaymentService uses only showNotyfication, passing NotificationAction.OPEN_HCE. The two
 * decryptData overloads differ by an extra name argument.
 */
package pl.soltenix.wallet.ui.security;

import android.content.Context;

import java.security.cert.X509Certificate;

/**
 * Operations the host app offers the card emulation code, reached through
 * BriteroHostCardEmulatorInterfaceProvider.getService().
 */
public interface BriteroHostCardEmulatorInterface {

	byte[] signData(byte[] data);

	byte[] decryptData(byte[] raw);
	
	byte[] decryptData(byte[] raw, String name);
	  
	byte[] decryptCommunicationData(byte[] raw);

	byte[] encryptData(byte[] raw) throws Exception;

	boolean verify(byte[] data, byte[] signature, X509Certificate cert);

	String getAppID(String _sAlias);

	String getAppID();

	void showNotyfication(Context context, String title, String content, NotificationAction action);

}
