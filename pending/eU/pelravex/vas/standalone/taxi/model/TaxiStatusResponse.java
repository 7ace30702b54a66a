/*
 * Immutable snapshot of a taxi order's status: status, order type, estimated time, distance,
 * price, an optional ticket id and coordinates. It is exposed through the status, price and
 * suggested-location interfaces and is passed around as a Parcelable. It defines value equality,
 * so two snapshots with the same fields compare equal.
 */
package eu.pelravex.vas.standalone.taxi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.order.model.OrderType;

import java.math.BigDecimal;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PriceProvider;
import unnamed.SuggestedLocation;
import eu.pelravex.vas.taxi.model.TaxiStatusProvider;

public class TaxiStatusResponse implements Parcelable, SuggestedLocation, PriceProvider, TaxiStatusProvider {
	public static final Parcelable.Creator<TaxiStatusResponse> CREATOR = new ClassParcelableCreator<TaxiStatusResponse>(TaxiStatusResponse.class);

	private final TaxiStatus status;
	private final OrderType type;
	private final int estimatedTime;
	private final int distance;
	private final BigDecimal priceValue;
	private final Long ticketId;
	private final LatLng coordinates;

	public TaxiStatusResponse(TaxiStatus status, int estimatedTime, int distance, BigDecimal priceValue, Long ticketId, OrderType type, LatLng coordinates) {
		this.estimatedTime = estimatedTime;
		this.status = status;
		this.distance = distance;
		this.priceValue = priceValue;
		this.ticketId = ticketId;
		this.type = type;
		this.coordinates = coordinates;
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them: status, type, estimated
	 * time, distance, price, ticket id, coordinates. Changing the order on one side alone breaks
	 * unparcelling.
	 */
	public TaxiStatusResponse(Parcel parcel) {
		this.status = ParcelUtils.readEnum(parcel, TaxiStatus.VALUES);
		this.type = ParcelUtils.readEnum(parcel, OrderType.VALUES);
		this.estimatedTime = parcel.readInt();
		this.distance = parcel.readInt();
		this.priceValue = ParcelUtils.readBigDecimal(parcel);
		// readValue returns the boxed Long that writeValue stored, or null when no ticket id was
		// set.
		this.ticketId = (Long) parcel.readValue(getClass()
				.getClassLoader());
		this.coordinates = parcel.readParcelable(LatLng.class
				.getClassLoader());
	}

	@Override
	public TaxiStatus getStatus() {
		return status;
	}

	public OrderType getType() {
		return type;
	}

	public int getDistance() {
		return distance;
	}

	public int getEstimatedTime() {
		return estimatedTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeEnum(dest, status);
		ParcelUtils.writeEnum(dest, type);
		dest.writeInt(estimatedTime);
		dest.writeInt(distance);
		ParcelUtils.writeBigDecimal(priceValue, dest);
		// writeValue stores a type tag along with the value, which lets a null ticketId survive
		// the round trip.
		dest.writeValue(ticketId);
		dest.writeParcelable(coordinates, flags);
	}

	@Override
	public BigDecimal getPriceValue() {
		return priceValue;
	}

	public Long getTicketId() {
		return ticketId;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = true;
		if (this == o) {
			result = true;
		} else if (o != null && getClass() == o.getClass()) {
			TaxiStatusResponse that = (TaxiStatusResponse) o;

			// The cheap int and enum identity checks run first, and the nullable objects are
			// compared only when these match.
			if (estimatedTime != that.estimatedTime || distance != that.distance) {
				result = false;
			} else if (status != that.status || type != that.type) {
				result = false;
			} else {
				// Two null prices count as equal, and BigDecimal.equals is scale-sensitive, so 1.0
				// and 1.00 differ.
				result = priceValue != null ? priceValue.equals(that.priceValue) : that.priceValue == null;

				// Each later check runs only while result is still true.
				result = result && (coordinates != null ? coordinates.equals(that.coordinates) : that.coordinates == null);
				result = result && (ticketId != null ? ticketId.equals(that.ticketId) : that.ticketId == null);
			}

		} else {
			result = false;
		}
		return result;
	}

	@Override
	public int hashCode() {
		// The hash uses the same seven fields as equals, so equal snapshots share a hash code.
		int result = estimatedTime;
		result = 31 * result + status.hashCode();
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + distance;
		result = 31 * result + (priceValue != null ? priceValue.hashCode() : 0);
		result = 31 * result + (ticketId != null ? ticketId.hashCode() : 0);
		result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
		return result;
	}

	@Override
	public LatLng getGeoCoordinates() {
		return coordinates;
	}
}
