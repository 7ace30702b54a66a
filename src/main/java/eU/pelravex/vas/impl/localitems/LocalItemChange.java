/*
 * Describes one sync change: an id, a timestamp, a sync operation and, optionally, the item the
 * change carries. It can be parcelled, and after deserialization it pushes its own id and
 * timestamp into the embedded item.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.PostDeserializable;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.sync.HasSyncOperation;
import eu.pelravex.vas.sync.SyncOperation;

import java.util.Calendar;

@Json
public class LocalItemChange implements Parcelable, Identifiable2, HasSyncOperation, PostDeserializable {
    public static final Parcelable.Creator<LocalItemChange> CREATOR = new ParcelCreator<>(LocalItemChange.class);
    private LocalItem item;
    private long id;
    private Calendar timestamp;
    private SyncOperation operation;

    public LocalItemChange(long id, Calendar timestamp, SyncOperation operation) {
        // Changes built this way carry no item, so getItem returns null and onDeserialized has
        // nothing to update.
        this(id, timestamp, operation, null);
    }

    public LocalItemChange(long id, Calendar timestamp, SyncOperation operation, LocalItem item) {
        this.id = id;
        this.timestamp = timestamp;
        this.operation = operation;
        this.item = item;
    }

    public LocalItemChange() {
    }

    /**
     * Field order must match writeToParcel: id, operation, timestamp, then item. The item is read
     * with LocalItem's class loader and comes back null if null was written.
     */
    public LocalItemChange(Parcel in) {
        this.id = in.readLong();
        this.operation = ParcelUtils.readEnum(in, SyncOperation.class);
        this.timestamp = ParcelUtils.readCalendar(in);
        this.item = (LocalItem) in.readParcelable(LocalItem.class.getClassLoader());
    }

    @Override
    public SyncOperation getOperation() {
        return this.operation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LocalItem getItem() {
        return this.item;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        ParcelUtils.writeEnum(dest, this.operation);
        ParcelUtils.writeCalendar(this.timestamp, dest);
        // Flags of 0 are passed for the nested item regardless of the flags this method received.
        dest.writeParcelable(this.item, 0);
    }

    // The item's id and timestamp are not serialized with it, so they are copied from the change
    @Override
    public void onDeserialized() {
        if (this.item != null) {
            this.item.setId(this.id);
            this.item.setTimestamp(this.timestamp);
        }
    }
}
