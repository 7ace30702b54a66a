package prefs;

import com.dorrebex.android.base.interfaces.ValueGetter;

/**
 * Wrapper reading some data from a {@link PreferenceStore} according to given key.
 */
public abstract class PreferenceReader<P> extends PreferenceBinding implements ValueGetter<P> {

    protected PreferenceReader(PreferenceStore store, String key) {
        super(store, key);
    }

    protected abstract P readFrom(PreferenceStore store, String key);

    @Override
    public P getValue() {
        // Each call reads the store again, so it always reflects the latest write to the key.
        return readFrom(getStore(), getKey());
    }
}
