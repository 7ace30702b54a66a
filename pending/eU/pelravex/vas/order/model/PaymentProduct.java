/*
 * Parcelable pair of a product id and a BigDecimal quantity sent with a payment. The Parcel layout
 * is the id as a long followed by the quantity written through ParcelHelper, and the Parcel
 * constructor reads them in that same order.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import app.certificate.HasId;
import unnamed.HasQuantity;
import unnamed.ParcelHelper;
import com.dorrebex.android.parcel.ClassParcelableCreator;

public class PaymentProduct implements Parcelable, HasId, HasQuantity {

	public static final Parcelable.Creator<PaymentProduct> CREATOR = new ClassParcelableCreator<PaymentProduct>(PaymentProduct.class);
	private long id;
	private BigDecimal quantity;

	public PaymentProduct(long id, BigDecimal quantity) {
		this.id = id;
		this.quantity = quantity;
	}

	public PaymentProduct(Parcel source) {
		id = source.readLong();
		quantity = ParcelHelper.readBigDecimal(source);
	}

	@Override
	public int describeContents() {
		// Zero, as no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		ParcelHelper.writeBigDecimal(quantity, dest);
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public BigDecimal getQuantity() {
		return quantity;
	}

}
