/*
 * Runs a two-phase sync between local storage and a remote target. run asks the provider for a
 * target and adds one entry for each stored item, marked DELETE, UPDATE or SYNC. It attaches the
 * item value only for UPDATE, then hands the target to the executor. When the executor returns a
 * target through onData, its entries are applied to storage inside runInTransaction. DELETE reads
 * the stored item, while UPDATE and CREATE write the target's item. The listener then receives the
 * change lists, or a network result when the executor reports an error or applying the changes
 * throws.
 */
package eu.pelravex.vas.sync;

import app.collections3.Lists;

import android.os.Parcelable;

import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.vas.matchers.Identifiable2;

import java.util.ArrayList;
import java.util.List;

public final class SyncManager<Item extends Parcelable, SyncEntry extends Identifiable2 & HasSyncOperation, Package extends SyncTarget<Item, SyncEntry>>
        implements SyncTask {

    /**
     * One handler per manager, reused for every run; as an inner class it routes results to this
     * manager's listener.
     */
    private final SyncCallbackHandler callback = new SyncCallbackHandler();
    private SyncEntryFactory<? extends SyncEntry> entryFactory;
    private TransactionalStorage<Item, SyncStorage<Item>> storage;
    private SyncExecutor<Package> executor;
    private SyncTargetProvider<Package> targetProvider;
    private SyncListener<Item, SyncEntry, Package> listener;

    @Override
    public void run() {
        executor.sync(callback, collectEntries());
    }

    private Package collectEntries() {
        Package resource = targetProvider.getTarget();
        for (SyncItem<Item> entry : storage.getAll()) {
            SyncOperation operation = resolveOperation(entry.isUpdated(), entry.isDeleted());
            resource.addEntry(entryFactory.create(entry.getId(), entry.getTimestamp(), operation));
            // Only updated items carry their value; DELETE and SYNC entries send just id,
            // timestamp and operation.
            if (operation == SyncOperation.UPDATE) {
                resource.applyOperation(entry.getValue(), SyncOperation.UPDATE);
            }
        }
        return resource;
    }

    public SyncManager(SyncStorage<Item> storage, SyncExecutor<Package> executor, SyncTargetProvider<Package> provider,
                       SyncListener<Item, SyncEntry, Package> listener, SyncEntryFactory<? extends SyncEntry> entryFactory) {
        // Only storage, executor and provider are checked for null; entryFactory is stored before
        // the check and listener after it, without a check.
        this.entryFactory = entryFactory;

        if (storage == null || executor == null || provider == null) {
            throw new IllegalArgumentException("Synchrozniation params cannot be null!");
        }
        // Wrapping means storage reads in collectEntries, as well as in processChanges, go through
        // runInTransaction.
        this.storage = new TransactionalStorage<>(storage);
        this.executor = executor;
        this.targetProvider = provider;
        this.listener = listener;
    }

    private Item loadItem(Package resource, SyncEntry syncEntry) {
        return resource.getItem(syncEntry.getId());
    }

    /**
     * Deleted outranks updated: flags (true, true) give DELETE, (true, false) give UPDATE and
     * (false, false) give SYNC.
     */
    private SyncOperation resolveOperation(boolean updated, boolean deleted) {
        if (deleted) {
            return SyncOperation.DELETE;
        }
        if (updated) {
            return SyncOperation.UPDATE;
        }
        return SyncOperation.SYNC;
    }

    private class SyncCallbackHandler implements SyncExecutor.SyncCallback<Package> {
        @Override
        public void onData(Package target) {
            performSync(target);
        }

        @Override
        public void onError(NetworkResult result) {
            listener.onError(SyncManager.this, result);
        }
    }

    private SyncChanges applyChanges(final SyncTarget<Item, SyncEntry> target, SyncStorage<Item> storage) {
        // Casts back to Package because processChanges and loadItem take the concrete target type.
        return processChanges((Package) target, storage);
    }

    /**
     * Run sync within single transaction. After transaction is successful, listener callback is invoked.
     */
    private void performSync(Package target) {
        try {
            SyncChanges<Item> changes = this.storage.runInTransaction(storage -> applyChanges(target, storage));

            listener.onSuccess(this, changes);
        } catch (Exception e) {
            // Also reached when listener.onSuccess throws, since that call sits inside the same
            // try, so one sync can report success and then an error.
            listener.onError(this, NetworkResultImpl.ofError(e));
        }
    }

    /**
     * Entries marked SYNC are skipped. DELETE only reads the stored item and lists it when it is
     * non-null. UPDATE and CREATE take the item from the target by id and write it to storage
     * before listing it.
     */
    private SyncChanges processChanges(Package target, SyncStorage<Item> storage) {
        List<Item> created = new ArrayList<>(2);
        List<Item> updated = new ArrayList<>(2);
        List<Item> deleted = new ArrayList<>(1);
        SyncChanges<Item> changes = new SyncChanges<>(created, updated, deleted);
        for (SyncEntry entry : target.getEntries()) {
            SyncOperation operation = entry.getOperation();
            if (operation == SyncOperation.DELETE) {
                Item item = storage.get(entry.getId());
                Lists.addIfNotNull(item, deleted);
            } else if (operation == SyncOperation.UPDATE) {
                Item item = loadItem(target, entry);
                storage.update(item);
                updated.add(item);
            } else if (operation == SyncOperation.CREATE) {
                Item item = loadItem(target, entry);
                storage.add(item);
                created.add(item);
            }
        }
        return changes;
    }

    /**
     * Receives each sync outcome: the applied changes on success, or a network result when the
     * executor or storage step fails.
     */
    public interface SyncListener<Item extends Parcelable, SyncEntry extends Identifiable2 & HasSyncOperation, Package extends SyncTarget<Item, SyncEntry>> {

        void onSuccess(SyncManager<Item, SyncEntry, Package> syncManager, SyncChanges<Item> changes);

        void onError(SyncManager<Item, SyncEntry, Package> syncManager, NetworkResult result);
    }
}
