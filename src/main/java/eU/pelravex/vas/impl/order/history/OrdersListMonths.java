/*
 * Holds the months for the order history as a list of Calendar values and exposes them through
 * DataCollection.getData. Its entire parcel form is that one collection.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class OrdersListMonths implements Parcelable, DataCollection<Calendar> {

    public static final Parcelable.Creator<OrdersListMonths> CREATOR = new ClassParcelableCreator<OrdersListMonths>(OrdersListMonths.class);

    private List<Calendar> months;

    /**
     * Leaves months null, so getData then returns null.
     */
    public OrdersListMonths() {
    }

    public OrdersListMonths(Parcel parcel) {
        // This read must mirror ParcelUtils.writeCollection in writeToParcel. Changing one without the
        // other breaks unparcelling.
        this.months = ParcelUtils.readCollection(new ArrayList<Calendar>(), parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeCollection(months, dest);
    }

    /**
     * Returns the held list itself, so any change a caller makes to it also changes this object.
     */
    @Override
    public List<Calendar> getData() {
        return months;
    }
}
