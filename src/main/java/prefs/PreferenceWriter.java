package prefs;

import com.dorrebex.android.base.interfaces.ValueSetter;

/**
 * Wrapper for saving some data in a {@link PreferenceStore} according to a key.
 */
public abstract class PreferenceWriter<P> extends PreferenceBinding implements ValueSetter<P> {

    protected PreferenceWriter(PreferenceStore store, String key) {
        super(store, key);
    }

    protected abstract void writeTo(P value, PreferenceStore store, String key);

    @Override
    public void setValue(P v) {
        // Each call writes to the store at once, under the bound key.
        writeTo(v, getStore(), getKey());
    }
}
