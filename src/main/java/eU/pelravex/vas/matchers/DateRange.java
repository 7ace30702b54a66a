/*
 * Holds an optional start and end Calendar and carries them through an Android Parcel. It compares
 * and hashes by both bounds, so equal ranges can serve as map keys. The no-arg constructor leaves
 * both bounds null until they are filled in.
 */
package eu.pelravex.vas.matchers;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

import java.util.Calendar;

@Json
public class DateRange implements Parcelable {
    public static final Parcelable.Creator<DateRange> CREATOR = new ParcelCreator<>(DateRange.class);
    private Calendar from;
    private Calendar to;

    protected DateRange() {

    }

    /**
     * The read order (from, then to) must match the write order in writeToParcel, or the two
     * bounds swap.
     */
    protected DateRange(Parcel in) {
        from = ParcelUtils.readCalendar(in);
        to = ParcelUtils.readCalendar(in);
    }

    public Calendar getTo() {
        return to;
    }

    public Calendar getFrom() {
        return from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DateRange dateRange = (DateRange) o;

        if (!from.equals(dateRange.from)) return false;
        // A null end bound is allowed here: two ranges with null ends compare equal if their
        // starts match.
        return to != null ? to.equals(dateRange.to) : dateRange.to == null;
    }

    @Override
    public int hashCode() {
        int result = from.hashCode();
        // The usual 31-multiplier mix. A null end contributes 0, matching how equals treats a null
        // end.
        result = 31 * result + (to != null ? to.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeCalendar(from, dest);
        ParcelUtils.writeCalendar(to, dest);
    }
}
