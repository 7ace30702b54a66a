/*
 * Two completion hooks: one for a successful load, one for failure.
 */
package eu.pelravex.vas.invoicedata;

public interface InvoiceCallback {
	void onLoaded();

	void onError();
}
