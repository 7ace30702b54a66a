/*
 * One entry of a sync change set: an id, a timestamp, a SyncOperation and optionally the LocalItem
 * concerned, read from JSON or XML with root syncItem. After deserialization, onDeserialized
 * copies the id and timestamp into the embedded item. Parceling writes the id, operation,
 * timestamp and item in that order, and the parcel constructor reads them in the same order.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.sync.SyncOperation;

import java.util.Calendar;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Deserializable;
import app.certificate.HasId;
import eu.pelravex.vas.sync.HasSyncOperation;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(name = SyncItem.SYNC_ITEM)
public class SyncItem implements Parcelable, HasId, Deserializable, HasSyncOperation
{

    public static final String SYNC_ITEM = "syncItem";
    public static final String ID = "id";
    public static final String TIMESTAMP = "timestamp";
    public static final Parcelable.Creator<SyncItem> CREATOR = new ClassParcelableCreator<SyncItem>(
            SyncItem.class);
    @Element(name = ID, required = true)
    private long id;
    @Element(name = TIMESTAMP, required = true, type = Calendar.class)
    private Calendar timestamp;
    @Element(name = "operation", required = true)
    private SyncOperation operation;
    /**
     * Optional: null when the element is absent, as with the three-argument constructor.
     */
    @Element(name = "item", required = false, type = LocalItem.class)
    private LocalItem item;

    public SyncItem() {
    }

    public SyncItem(Parcel in) {
        this.id = in.readLong();
        // Read order must match writeToParcel exactly (long, enum, calendar, parcelable); swapping
        // any two misreads the rest.
        this.operation = ParcelUtils.readEnum(in, SyncOperation.VALUES);
        this.timestamp = ParcelUtils.readCalendar(in);
        // LocalItem's class loader lets the item be instantiated; a null written by
        // writeParcelable reads back as null.
        this.item = in.readParcelable(LocalItem.class.getClassLoader());
    }

    public SyncItem(long id, Calendar timestamp, SyncOperation operation) {
        this(id, timestamp, operation, null);
    }

    public SyncItem(long id, Calendar timestamp, SyncOperation operation,
                    LocalItem item) {
        this.id = id;
        this.timestamp = timestamp;
        this.operation = operation;
        this.item = item;
    }

    @Override
    public void onDeserialized() {
        // The item is optional, so the copy is skipped when it is absent; otherwise the entry's id
        // and timestamp overwrite the item's own.
        if (item != null) {
            item.setId(id);
            item.setTimestamp(timestamp);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        ParcelUtils.writeEnum(dest, operation);
        ParcelUtils.writeCalendar(timestamp, dest);
        dest.writeParcelable(item, 0);
    }

    @Override
    public long getId() {
        return id;
    }

    public Calendar getTimestamp() {
        return timestamp;
    }

    public LocalItem getItem() {
        return item;
    }

    @Override
    public SyncOperation getSyncOperation() {
        return operation;
    }
}
