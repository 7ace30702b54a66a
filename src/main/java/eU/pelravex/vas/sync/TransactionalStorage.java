/*
 * Implements SyncStorage by routing add, get, getAll and update through runInTransaction, which
 * StorageAccessor provides, each call running on its own against the wrapped storage. The static
 * helpers return null from add and update so that these writes fit a function that must return a
 * value. beginTransaction and close are empty, so session calls made on this wrapper neither open
 * nor end anything themselves. SyncManager wraps its storage in this class and also calls
 * runInTransaction directly to apply a whole batch of changes.
 */
package eu.pelravex.vas.sync;

import storage2.StorageAccessor;

import java.util.List;

/**
 * Wrapper for SyncStorage that runs each operation on the wrapped storage within a single transaction.
 */
public class TransactionalStorage<Item, Storage extends SyncStorage<Item>> extends StorageAccessor<Storage> implements SyncStorage<Item> {

    public TransactionalStorage(Storage storage) {
        super(storage);
    }

    private static <Item> Item getItem(long id, SyncStorage<Item> storage) {
        return storage.get(id);
    }

    private static <Item> Object addItem(Item item, SyncStorage<Item> storage) {
        storage.add(item);
        return null;
    }

    private static <Item> Object updateItem(Item item, SyncStorage<Item> storage) {
        storage.update(item);
        return null;
    }

    @Override
    public void beginTransaction() {
        // do nothing
    }

    @Override
    public void add(Item item) {
        runInTransaction(storage -> addItem(item, storage));
    }

    @Override
    public List<SyncItem<Item>> getAll() {
        return runInTransaction(SyncStorage::getAll);
    }

    @Override
    public void close() {
        // do nothing
    }

    @Override
    public Item get(long id) {
        return runInTransaction(storage -> getItem(id, storage));
    }

    @Override
    public void update(Item formStorage) {
        runInTransaction(storage -> updateItem(formStorage, storage));
    }
}
