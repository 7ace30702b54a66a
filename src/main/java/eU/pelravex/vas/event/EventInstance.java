/*
 * One dated occurrence of an event with its id, date range, price range, status message and place.
 * It is parceled field by field in declaration order and compared on all five fields. Only price
 * is treated as nullable in equals and hashCode; date, status and place are dereferenced directly,
 * so they must be present.
 */
package eu.pelravex.vas.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.availability.AvailableOption;
import eu.pelravex.vas.availability.StatusHolder;
import eu.pelravex.vas.matchers.DateRange;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.money.MoneyRange;

@Json
public class EventInstance implements Parcelable, Identifiable2, StatusHolder{

    public static final Creator<EventInstance> CREATOR = new ParcelCreator<EventInstance>(
            EventInstance.class);

    private final long id;
    private final DateRange date;
    private final MoneyRange price;
    private final StatusMessage status;
    private final PlaceInfo placeInfo;

    protected EventInstance(Parcel parcel) {
        id = parcel.readLong();
        date = parcel.readParcelable(DateRange.class.getClassLoader());
        price = parcel.readParcelable(MoneyRange.class.getClassLoader());
        // readParcelable loads whatever class writeToParcel recorded, here a StatusMessage,
        // through the loader of its superclass AvailableOption.
        status = parcel.readParcelable(AvailableOption.class.getClassLoader());
        placeInfo = parcel.readParcelable(PlaceInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DateRange getDate() {
        return date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EventInstance that = (EventInstance) o;

        // The cheap id check runs first, so instances with different ids stop before nested
        // objects are compared.
        if (id != that.id) {
            return false;
        }
        //noinspection SimplifiableIfStatement
        if (!date.equals(that.date)) {
            return false;
        }
        if (price != null ? !price.equals(that.price) : that.price != null) {
            return false;
        }
        if (!status.equals(that.status)) {
            return false;
        }
        return placeInfo.equals(that.placeInfo);

    }

    @Override
    public int hashCode() {
        // Standard 31-based fold; a null price adds 0, matching equals, which treats two null
        // prices as equal.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + date.hashCode();
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + status.hashCode();
        return (31 * result) + placeInfo.hashCode();
    }

    public MoneyRange getPrice() {
        return price;
    }

    @Override
    public StatusMessage getStatus() {
        return status;
    }

    public PlaceInfo getPlaceInfo() {
        return placeInfo;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here must match the parcel constructor: id, date, price, status, place.
        out.writeLong(id);
        out.writeParcelable(date, flags);
        out.writeParcelable(price, flags);
        out.writeParcelable(status, flags);
        out.writeParcelable(placeInfo, flags);
    }

}
