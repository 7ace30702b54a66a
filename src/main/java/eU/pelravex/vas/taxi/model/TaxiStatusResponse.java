/*
 * Immutable, parcelable snapshot of a taxi order's status, capacity, rating, price, payment id,
 * payment error and coordinates, also exposed through the status, amount and coordinates
 * interfaces. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. Equality compares every field, with price compared by numeric value.
 */
package eu.pelravex.vas.taxi.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.location3.HasCoordinates;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.orders.PaymentError;

import java.math.BigDecimal;

public class TaxiStatusResponse implements Parcelable, TaxiStatusProvider, HasAmount, HasCoordinates{

    public static final Parcelable.Creator<TaxiStatusResponse> CREATOR = new ParcelCreator<>(TaxiStatusResponse.class);
    private final TaxiOrderStatus status;
    private final int capacity;
    private final int rating;
    private final BigDecimal price;
    /**
     * Can be null, and writeValue keeps that null through parceling.
     */
    private final Long paymentId;
    /**
     * Holds a PaymentError value, which is parceled as an enum and returned by getPlace.
     */
    private final PaymentError place;
    private final LatLng location;

    public TaxiStatusResponse(TaxiOrderStatus status, int capacity,
                              int rating, BigDecimal price, Long paymentId,
                              PaymentError place, LatLng location) {
        this.capacity = capacity;
        this.status = status;
        this.rating = rating;
        this.price = price;
        this.paymentId = paymentId;
        this.place = place;
        this.location = location;
    }

    /**
     * Reads in the order status, place, capacity, rating, price, paymentId, location. Changing the
     * order here or in writeToParcel alone shifts every later field.
     */
    public TaxiStatusResponse(Parcel parcel) {
        status = ParcelUtils.readEnum(parcel, TaxiOrderStatus.class);
        place = ParcelUtils.readEnum(parcel, PaymentError.class);
        capacity =  parcel.readInt();
        rating =  parcel.readInt();
        price = ParcelUtils.readBigDecimal(parcel);
        // readValue returns null when a null was written, which is why the boxed Long is used.
        paymentId =  (Long) parcel.readValue(getClass().getClassLoader());
        location = parcel.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public BigDecimal getValue3() {
        return this.price;
    }

    @Override
    public TaxiOrderStatus getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getPaymentId() {
        return paymentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TaxiStatusResponse that = (TaxiStatusResponse) o;

        if (capacity != that.capacity) return false;
        if (rating != that.rating) return false;
        if (status != that.status) return false;
        if (place != that.place) return false;
        // compareTo ignores scale, so prices of 5.0 and 5.00 count as equal.
        if (price != null ? price.compareTo(that.price) != 0 : that.price != null) return false;
        if (location !=null ? !location.equals(that.location): that.location !=null) return false;
        return paymentId != null ? paymentId.equals(that.paymentId) : that.paymentId == null;

    }

    public int getRating() {
        return rating;
    }

    @Override
    public int hashCode() {
        // Starts from capacity and folds in each remaining field with the usual multiply-by-31
        // scheme.
        int result = capacity;
        result = 31 * result + status.hashCode();
        result = 31 * result + (place != null ? place.hashCode() : 0);
        result = 31 * result + rating;
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (paymentId != null ? paymentId.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        return result;
    }

    public int getCapacity() {
        return capacity;
    }

    public PaymentError getPlace() {
        return place;
    }

    @Override
    public LatLng getCoordinates() {
        return location;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Enums go through ParcelUtils, the price through writeBigDecimal, the nullable id through
        // writeValue and the location as a Parcelable. This matches the reads in the Parcel
        // constructor.
        ParcelUtils.writeEnum(parcel, status);
        ParcelUtils.writeEnum(parcel, place);
        parcel.writeInt(capacity);
        parcel.writeInt(rating);
        ParcelUtils.writeBigDecimal(price, parcel);
        parcel.writeValue(paymentId);
        parcel.writeParcelable(location, flags);
    }
}
