/*
 * Describes the invoice form call. The InvoiceDataFormContent is itself the request body given to
 * BaseRequest, createCall sends it through fetchInvoiceDataForm, and the reply is an InvoiceResult
 * holding a FormPage.
 */
package eu.pelravex.vas.invoicedata;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

public final class InvoiceRequestHolder extends BaseRequest<InvoiceResult, InvoiceDataFormApi, InvoiceDataFormContent> implements Parcelable {
	public static final Creator<InvoiceRequestHolder> CREATOR = new Creator<InvoiceRequestHolder>() {
		public final InvoiceRequestHolder createFromParcel(Parcel source) {
			return new InvoiceRequestHolder(InvoiceDataFormContent.CREATOR.createFromParcel(source));
		}

		public final InvoiceRequestHolder[] newArray(int size) {
			return new InvoiceRequestHolder[size];
		}
	};

	private final InvoiceDataFormContent content;

	public InvoiceRequestHolder(InvoiceDataFormContent content) {
		super(content);
		this.content = content;
	}

	@Override
	public Class<InvoiceDataFormApi> getServiceClass() {
		return InvoiceDataFormApi.class;
	}

	@Override
	protected Call2<InvoiceResult> createCall(InvoiceDataFormApi api, InvoiceDataFormContent session) {
		return api.fetchInvoiceDataForm(session);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// There is no presence flag here. The content is written directly and the creator always
		// reads one back, so both sides must stay in step.
		content.writeToParcel(dest, flags);
	}
}
