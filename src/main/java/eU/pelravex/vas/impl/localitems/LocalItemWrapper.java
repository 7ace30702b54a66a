/*
 * Adapts a LocalItem to the sync interface by passing id, timestamp and value through from it.
 * Deletion follows the item's removed flag, and isUpdated always reports false.
 */
package eu.pelravex.vas.impl.localitems;

import eu.pelravex.vas.sync.SyncItem;

import java.util.Calendar;

class LocalItemWrapper implements SyncItem<LocalItem> {
    private LocalItem item;

    LocalItemWrapper(LocalItem item) {
        this.item = item;
    }

    @Override
    public boolean isDeleted() {
        return this.item.isRemoved();
    }

    @Override
    public boolean isUpdated() {
        return false;
    }

    @Override
    public LocalItem getValue() {
        return this.item;
    }

    @Override
    public Calendar getTimestamp() {
        return this.item.getTimestamp();
    }

    @Override
    public long getId() {
        return this.item.getId();
    }
}
