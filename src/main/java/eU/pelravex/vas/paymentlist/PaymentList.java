/*
 * Holds one page of payments as a parcelable, JSON-mapped PageableData, and defines the Payment
 * entries and their status values. The base class parcels its paging state first, then the payment
 * list follows. Each Payment writes its id, properties, both amounts and its status in the order
 * its Parcel constructor reads them back. A Payment counts as changed only when both amounts are
 * present and differ, and it then reports final minus initial as the difference.
 */
package eu.pelravex.vas.paymentlist;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;
import eu.pelravex.vas.matchers.PageableData;
import eu.pelravex.vas.model.json.Json;

import listing.PositionListener;

import java.math.BigDecimal;
import java.util.List;

@Json
public class PaymentList extends PageableData<PaymentList.Payment> implements PositionListener
{
    public static final Parcelable.Creator<PaymentList> CREATOR = new ParcelCreator<>(PaymentList.class);
    private List<Payment> payments;

    public PaymentList()
    {
    }

    public PaymentList(Parcel parcel)
    {
        super(parcel);
        payments = ParcelUtils.readTypedList(parcel, Payment.CREATOR);
    }

    @Override
    public void setItems(List<Payment> items)
    {
        this.payments = items;
    }

    /**
     * payments stays null until setItems or unparceling sets it, so setItems must run first on a
     * new instance or this throws NullPointerException.
     */
    @Override
    public int getCount()
    {
        return payments.size();
    }

    @Override
    public List<Payment> getData()
    {
        return payments;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        parcel.writeTypedList(payments);
    }

    @Json
    public static class Payment implements Parcelable, PropertySource, HasAmount
    {
        public static final Parcelable.Creator<Payment> CREATOR = new ParcelCreator<>(Payment.class);
        private String id;
        private List<SimpleProperty<?>> properties;
        private BigDecimal initialAmount;
        private BigDecimal finalAmount;
        private PaymentStatus status;

        public Payment()
        {
        }

        /**
         * The field order must match writeToParcel exactly, since a Parcel holds only
         * position-based data.
         */
        public Payment(Parcel parcel)
        {
            id = parcel.readString();
            properties = ParcelUtils.readTypedList(parcel, SimpleProperty.CREATOR);
            // The amounts go through ParcelUtils because Parcel has no native BigDecimal methods.
            initialAmount = ParcelUtils.readBigDecimal(parcel);
            finalAmount = ParcelUtils.readBigDecimal(parcel);
            // The enum travels as a Serializable, so the value read back needs a cast.
            status = (PaymentStatus) parcel.readSerializable();
        }

        /**
         * The amount exposed through HasAmount is the initial amount, the same value
         * getStartAmount returns.
         */
        @Override
        public BigDecimal getValue3()
        {
            return initialAmount;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Example: initial 100.00 and final 80.00 give -20.00; equal or missing amounts give null.
         */
        public BigDecimal getDifference()
        {
            if (isAmountChanged())
            {
                return finalAmount.subtract(initialAmount);
            }
            return null;
        }

        public BigDecimal getFinalAmount()
        {
            return finalAmount;
        }

        public String getId()
        {
            return id;
        }

        public BigDecimal getStartAmount()
        {
            return initialAmount;
        }

        @Override
        public List<? extends Property2<?>> getProperties()
        {
            return properties;
        }

        public PaymentStatus getStatus()
        {
            return status;
        }

        /**
         * BigDecimal.equals also compares scale, so initial 100.0 and final 100.00 count as a
         * change, and getDifference then returns 0.00.
         */
        public boolean isAmountChanged()
        {
            return initialAmount != null && finalAmount != null && !initialAmount.equals(finalAmount);
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(id);
            parcel.writeTypedList(properties);
            ParcelUtils.writeBigDecimal(initialAmount, parcel);
            ParcelUtils.writeBigDecimal(finalAmount, parcel);
            parcel.writeSerializable(status);
        }
    }

    @Json
    public enum PaymentStatus
    {
        NONE,
        IN_PROGRESS,
        SUCCESS,
        RETURNED
    }
}
