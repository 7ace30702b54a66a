package eu.pelravex.vas.invoicedata;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

/**
 * Response whose result is an untyped Object. It adds no state to TypedResponse.
 */
public class InvoiceEmptyResult extends TypedResponse<Object> {
	public final static Parcelable.Creator<InvoiceEmptyResult> CREATOR = new ParcelCreator<>(InvoiceEmptyResult.class);

	protected InvoiceEmptyResult(Parcel p) {
		super(p);
	}

	public InvoiceEmptyResult() {
		super();
	}
}
