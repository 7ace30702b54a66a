package tolls;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.matchers.DateRange;
import eu.pelravex.vas.model.json.Json;

/**
 * One highway trip of a toll payment (registered as "tripInfo"; declared nowhere, written from
 * invoices/TripDetailsScreen, which reads a payment's "trip_info" property: when the trip ran and
 * where it entered and left the highway; a trip without an end is still under way).
 */
@Json
public class TripInfo implements Parcelable {

    public static final Parcelable.Creator<TripInfo> CREATOR = new ParcelCreator<>(TripInfo.class);

    private DateRange dateRange;
    private String entryPoint;
    private String exitPoint;

    public TripInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public TripInfo(Parcel in) {
        dateRange = in.readParcelable(DateRange.class.getClassLoader());
        entryPoint = in.readString();
        exitPoint = in.readString();
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public String getEntryPoint() {
        return entryPoint;
    }

    public String getExitPoint() {
        return exitPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dateRange, flags);
        dest.writeString(entryPoint);
        dest.writeString(exitPoint);
    }
}
