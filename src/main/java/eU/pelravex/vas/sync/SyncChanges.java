/*
 * Parcelable holder for the items a sync created, updated and deleted. The lists are written in
 * the order created, updated, deleted, and the Parcel constructor reads them back in that same
 * order. The public constructor stores the given lists as they are, so SyncManager can fill them
 * after construction.
 */
package eu.pelravex.vas.sync;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import java.util.List;

public class SyncChanges<Item extends Parcelable> implements Parcelable {
    /**
     * Raw-typed creator, so items come back with whatever type each parcelable records.
     */
    public static final Parcelable.Creator<SyncChanges> CREATOR = new ParcelCreator<SyncChanges>(SyncChanges.class);
    private final List<Item> created;
    private final List<Item> updated;
    private final List<Item> deleted;

    protected SyncChanges(Parcel in) {
        created = ParcelUtils.readParcelableList(in);
        updated = ParcelUtils.readParcelableList(in);
        deleted = ParcelUtils.readParcelableList(in);
    }

    public SyncChanges(List<Item> created, List<Item> updated, List<Item> deleted) {
        this.created = created;
        this.updated = updated;
        this.deleted = deleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Item> getCreated() {
        return created;
    }

    public List<Item> getDeleted() {
        return deleted;
    }

    public List<Item> getUpdated() {
        return updated;
    }

    /**
     * True only when all three lists are empty; each list is dereferenced, so none may be null.
     */
    public boolean isEmpty() {
        return created.isEmpty() && updated.isEmpty() && deleted.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelableList(created, dest);
        ParcelUtils.writeParcelableList(updated, dest);
        ParcelUtils.writeParcelableList(deleted, dest);
    }
}
