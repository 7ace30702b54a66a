/*
 * Paginated response whose page type is InvoiceList with Invoice items; parcelling and paging come
 * from PaginatedResult.
 */
package eu.pelravex.vas.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PaginatedResult;

public class InvoiceListWrapper extends PaginatedResult<InvoiceList, InvoiceList.Invoice> {
	public final static Parcelable.Creator<InvoiceListWrapper> CREATOR = new ParcelCreator<>(InvoiceListWrapper.class);

	protected InvoiceListWrapper(Parcel p) {
		super(p);
	}

	public InvoiceListWrapper() {
		super();
	}
}
