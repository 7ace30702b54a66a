/*
 * Keeps one cached location for a single key in front of a delegate store, and registers itself so
 * that value is written to and read back from saved instance state. Reads of other keys, and every
 * read while nothing is cached, go to the delegate.
 */
package eu.pelravex.vas.location2;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.location3.LocationBase;

import eu.pelravex.vas.util.ObjectUtils;

public class CachedLocationStore implements LocationStore, StateSaver<LocationBase> {

    private LocationStore delegate;
    private LocationBase cachedValue;
    private String key;

    public CachedLocationStore(LocationStore delegate, LocationBase cachedValue, String key, StateRegistry stateRegistry, String saverKey) {
        this.delegate = delegate;
        this.cachedValue = cachedValue;
        this.key = key;
        stateRegistry.register(saverKey, this);
    }

    // The cached value is only served for the key this store was created with
    @Override
    public LocationBase load(String key) {
        return cachedValue == null || isKeyDifferent(key) ?
                delegate.load(key) : cachedValue;
    }

    @Override
    public void save(LocationBase location, String key) {
        // The cache is updated only when a value is already cached and the key matches, while
        // every save still reaches the delegate. A store that starts with a null cache therefore
        // never fills it here.
        if (cachedValue != null && !isKeyDifferent(key))
            cachedValue = location;
        delegate.save(location, key);
    }

    private boolean isKeyDifferent(String key) {
        return !ObjectUtils.areEqual(this.key, key);
    }

    @Override
    public LocationBase onSaveInstanceState() {
        return cachedValue;
    }

    @Override
    public void onRestoreInstanceState(LocationBase savedValue) {
        cachedValue = savedValue;
    }
}
