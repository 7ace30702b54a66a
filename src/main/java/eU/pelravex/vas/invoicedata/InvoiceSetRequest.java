/*
 * Builds the request body for saving invoice data: ofData registers the InvoiceData under
 * ActionType.SET_INVOICE_DATA as a NamedItem and passes it to QueryRequest as the only operation.
 */
package eu.pelravex.vas.invoicedata;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class InvoiceSetRequest extends QueryRequest {
	public static final Parcelable.Creator<InvoiceSetRequest> CREATOR = new ParcelCreator<>(InvoiceSetRequest.class);

	protected InvoiceSetRequest(Parcel p) {
		super(p);
	}

	/**
	 * Private, so apart from Parcel restoring, ofData is the only way to build one.
	 */
	private InvoiceSetRequest(QueryBase... operations) {
		super(operations);
	}

	public static InvoiceSetRequest ofData(InvoiceData data) {
		return new InvoiceSetRequest(buildSetInvoiceData(data));
	}

	private static NamedItem buildSetInvoiceData(InvoiceData data) {
		return QueryRequest.addRegisteredQuery(data, ActionType.SET_INVOICE_DATA);
	}
}
