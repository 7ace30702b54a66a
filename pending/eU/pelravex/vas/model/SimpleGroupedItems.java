/*
 * Pairs a list of items with the value they are grouped by, and parcels both through the generic
 * parcel helpers: the list first, then the grouper. After unparceling, the items are held in a
 * LinkedList, whatever list type was written.
 */
package eu.pelravex.vas.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.GroupedItems;
import com.dorrebex.android.parcel.ParcelUtils;

public class SimpleGroupedItems<Element, Grouper> implements Parcelable, GroupedItems<Element, Grouper>, CountProvider {

    public static final Parcelable.Creator<SimpleGroupedItems> CREATOR = new ClassParcelableCreator<>(SimpleGroupedItems.class);

    private Grouper grouper;
    private List<Element> items;

    public SimpleGroupedItems(List<Element> items, Grouper grouper) {
        this.items = items;
        this.grouper = grouper;
    }

    protected SimpleGroupedItems(Parcel in) {
        // Reads in the order writeToParcel writes: items first, then the grouper.
        items = ParcelUtils.readCollection(new LinkedList(), in);
        grouper = ParcelUtils.readObject(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeCollection(items, dest);
        ParcelUtils.writeObject(grouper, dest);
    }

    @Override
    public Grouper getGrouper() {
        return grouper;
    }

    @Override
    public List<Element> getData() {
        return items;
    }

    @Override
    public int getCount() {
        // Requires a non-null items list.
        return items.size();
    }

}
