/*
 * A parcelable, XML- and JSON-mapped container holds the sync entries for local items and serves
 * as the SyncEntryContainer for the local-item synchronizer. The items list starts null and is
 * created lazily on the first addSyncEntry or addValue call, so every reader checks for null
 * first. Lookups by id scan the list in order, and getAllImages collects the icon URL of each
 * entry that carries an item.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.sync.SyncStatus;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.Identifiable2;
import unnamed.PermissionList;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.SyncEntryContainer;

@Json
@Root(name = SyncItems.SYNC_ITEMS)
public class SyncItems implements Parcelable, SyncEntryContainer<LocalItem, SyncItem> {

    /**
     * Rebuilds instances through the Parcel constructor, which reads the list back in the form
     * writeToParcel wrote it.
     */
    public static final Creator<SyncItems> CREATOR = new ClassParcelableCreator<>(SyncItems.class);
    public static final String SYNC_ITEMS = "syncItems";

    /**
     * With inline entries, required false and empty false, a missing element leaves items null and
     * an empty list is not written as an element.
     */
    @ElementList(entry = "syncItem", inline = true, required = false, empty = false)
    private List<SyncItem> items;

    public SyncItems() {
    }

    public SyncItems(Parcel in) {
        items = ParcelUtils.readTypedList(in, SyncItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }

    @Override
    public void addSyncEntry(SyncItem syncEntry) {
        if (items == null) {
            // Lazy creation keeps a deserialized or fresh container with no entries at null until
            // something is added.
            items = new LinkedList<>();
        }
        items.add(syncEntry);
    }

    @Override
    public Collection<SyncItem> getSyncEntries() {
        return PermissionList.wrap(items);
    }

    @Override
    public LocalItem getValue(long id) {
        // Returns null both when the list is null and when no entry has the id; the item inside a
        // found entry may itself be null.
        SyncItem item = findElement(id, items) ;
        return item != null ? item.getItem() : null;
    }

    public List<String> getAllImages() {
        LinkedList<String> result = new LinkedList<>();
        fillItemImages(result);
        return result;
    }

    private void fillItemImages(Collection<String> result) {
        if (items == null) {
            return;
        }
        for (SyncItem item : items) {
            if (item.getItem() != null) {
                // Adds whatever getIconUrl returns for each entry whose item is present, in list
                // order, so one result per such entry.
                result.add(item.getItem().getIconUrl());
            }
        }
    }

    private static <E extends Identifiable2> E findElement(long id, Iterable<E> items) {
        if (items == null) {
            return null;
        }
        // Linear scan in list order; with duplicate ids the first matching entry wins.
        for (E item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void addValue(LocalItem item, SyncStatus state) {
        // Builds the entry from the item's own id and timestamp plus the given status, and keeps
        // the item itself as the entry's payload.
        addSyncEntry(new SyncItem(item.getId(), item.getTimestamp(), state, item));
    }
}
