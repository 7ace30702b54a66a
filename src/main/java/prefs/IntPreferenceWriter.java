/*
 * Writes an Integer preference by storing it through PreferenceStore.putInt under the key bound at
 * construction.
 */
package prefs;

public class IntPreferenceWriter extends PreferenceWriter<Integer> {

    public IntPreferenceWriter(PreferenceStore store, String key) {
        super(store, key);
    }

    @Override
    protected void writeTo(Integer value, PreferenceStore store, String key) {
        store.putInt(key, value);
    }
}
