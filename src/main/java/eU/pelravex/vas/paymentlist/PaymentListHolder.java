/*
 * Wraps a PaymentList of Payment items as a parcelable PaginatedResult, leaving all parceling to
 * the base class.
 */
package eu.pelravex.vas.paymentlist;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PaginatedResult;

public class PaymentListHolder extends PaginatedResult<PaymentList, PaymentList.Payment>
{

    public static final Parcelable.Creator<PaymentListHolder> CREATOR = new ParcelCreator<>(PaymentListHolder.class);

    public PaymentListHolder()
    {

    }

    protected PaymentListHolder(Parcel parcel)
    {
        super(parcel);
    }
}
