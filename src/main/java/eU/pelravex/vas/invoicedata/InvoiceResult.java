/*
 * Response of the invoice form call, carrying a FormPage. getInvoice returns the same object as
 * the inherited getResult, and parcelling comes from TypedResponse.
 */
package eu.pelravex.vas.invoicedata;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.dynamicform.FormPage;
import eu.pelravex.vas.entity.TypedResponse;

public class InvoiceResult extends TypedResponse<FormPage> {
	public final static Parcelable.Creator<InvoiceResult> CREATOR = new ParcelCreator<>(InvoiceResult.class);

	protected InvoiceResult(Parcel p) {
		super(p);
	}

	public InvoiceResult() {
		super();
	}

	public FormPage getInvoice() {
		return getResult();
	}
}
