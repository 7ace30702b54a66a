/*
 * Holds a list of Long values, sorted when built through fromSortedList, and carries it across an
 * Android Parcel with the ParcelUtils collection helpers. Equality and hash code depend on the
 * list alone.
 */
package eu.pelravex.vas.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wrapper around list of longs.
 */
public class SortedLongList implements Parcelable {

    public static final Parcelable.Creator<SortedLongList> CREATOR = new ParcelCreator<SortedLongList>(
        SortedLongList.class);

    private List<Long> values;

    private SortedLongList(List<Long> values) {
        this.values = values;
    }

    protected SortedLongList(Parcel in) {
        this.values = ParcelUtils.readCollection(new ArrayList<Long>(),
            in);
    }

    /**
     * Sorts the caller's list in place and keeps that same list object, so later changes by the
     * caller show through this wrapper.
     */
    public static SortedLongList fromSortedList(List<Long> values) {
        Collections.sort(values);
        return new SortedLongList(values);
    }

    public boolean contains(long number) {
        // Does a linear search through List.contains, with the long argument boxed to Long for the
        // comparison.
        return values.contains(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SortedLongList)) {
            return false;
        }

        SortedLongList other = (SortedLongList) o;
        return values != null ? values.equals(other.values) : other.values == null;
    }

    @Override
    public int hashCode() {
        return values != null ? values.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeCollection(values, dest);
    }

}
