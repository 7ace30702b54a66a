package eu.pelravex.vas.entity;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Static methods for parcel items
 *
 */
final class ItemListParcels {

    /**
     * Reads base state before subclass state, matching writeItem. Context id, location and place
     * context are never parcelled per item; every item takes them from the enclosing request.
     */
    private static QueryBase readItemBase(Parcel in, QueryBase item, QueryRequest request) {
        item.readBaseState(in);
        item.readSubclassState(in);
        item.setContextId(request.getAppContext());
        item.setLocation(request.getLocation());
        item.setPlaceContext(request.getPlaceContext());
        return item;
    }

    /**
     * Create list of items from parcel
     *
     * @param in Parcel to read list of items stored in
     * @return list of items
     */
    public static List<QueryBase> readItemList(Parcel in, QueryRequest request) {
        // Format: an int count, then for each item an int kind, the base state and the subclass
        // state.
        int size = in.readInt();
        List<QueryBase> ret = new ArrayList<QueryBase>(size);
        for (int i = 0; i < size; i++) {
            QueryBase item = readItem(in, request);
            // Items of a kind other than 0 or 1 come back null and are left out, so the list can
            // be shorter than size.
            if (item != null) {
                ret.add(item);
            }
        }
        return ret;
    }

    // Items writer
    public static void writeItem(QueryBase item, Parcel out) {
        // The kind is written first because readItem needs it to choose which class to create.
        out.writeInt(item.getKind());
        item.writeBaseState(out);
        item.writeSubclassState(out);
    }

    //write list of items to parcel
    static void writeItemList(List<QueryBase> list, Parcel out) {
        out.writeInt(list.size());
        for (QueryBase item : list) {
            writeItem(item, out);
        }
    }

    //read parcelled item by its kind (0: PageQuery, 1: NamedItem), null for other kinds
    private static QueryBase readItem(Parcel in, QueryRequest request) {
        int kind = in.readInt();
        if (kind == 0) {
            return ItemListParcels.readItemBase(in, new PageQuery(), request);
        }
        if (kind == 1) {
            return ItemListParcels.readItemBase(in, new NamedItem(), request);
        }
        return null;
    }
}
