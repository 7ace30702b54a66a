/*
 * Describes the set-invoice-data call. InvoiceSetRequest.ofData wraps the InvoiceData into the
 * request body, createCall passes it to InvoiceDataApi.fetch, and the reply is an
 * InvoiceEmptyResult. Only the data is parcelled, after a presence flag.
 */
package eu.pelravex.vas.invoicedata;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

public final class InvoiceDataRequest extends BaseRequest<InvoiceEmptyResult, InvoiceDataApi, InvoiceSetRequest> {
	public static final Parcelable.Creator<InvoiceDataRequest> CREATOR = new Parcelable.Creator<InvoiceDataRequest>() {
		public final InvoiceDataRequest createFromParcel(Parcel source) {
			// A zero flag means null data; any other value means an InvoiceData follows, matching
			// writeToParcel.
			return new InvoiceDataRequest(source.readInt() == 0 ? null : InvoiceData.CREATOR.createFromParcel(source));
		}

		public final InvoiceDataRequest[] newArray(int size) {
			return new InvoiceDataRequest[size];
		}
	};

	private final InvoiceData data;

	public InvoiceDataRequest(InvoiceData data) {
		super(InvoiceSetRequest.ofData(data));
		this.data = data;
	}

	public Class<InvoiceDataApi> getServiceClass() {
		return InvoiceDataApi.class;
	}

	protected Call2<InvoiceEmptyResult> createCall(InvoiceDataApi api, InvoiceSetRequest sessionRequest) {
		return api.fetch(sessionRequest);
	}

	public void writeToParcel(Parcel dest, int flags) {
		if (data == null) {
			dest.writeInt(0);
		} else {
			dest.writeInt(1);
			this.data.writeToParcel(dest, flags);
		}

	}
}
