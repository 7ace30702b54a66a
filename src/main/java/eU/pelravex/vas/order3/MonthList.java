/*
 * Parcelable, JSON-mapped collection of months, exposed as DataCollection data. The Parcel
 * constructor reads, into a new ArrayList, the collection that writeToParcel writes.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Json
public class MonthList implements DataCollection<Calendar>, Parcelable {
    private List<Calendar> months;

    public static final Creator<MonthList> CREATOR = new ParcelCreator<MonthList>(MonthList.class);

    public MonthList() {
    }

    public MonthList(Parcel in) {
        months = ParcelUtils.readCollection(new ArrayList<Calendar>(), in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public List<Calendar> getData() {
        // Returns the stored list itself, which stays null for an instance made with the no-arg
        // constructor until the field is filled.
        return months;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeCollection(months, parcel);
    }
}
