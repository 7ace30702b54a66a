/*
 * Writes a string preference through putString. Note that this constructor takes the key before
 * the store.
 */
package prefs;

public class StringPreferenceWriter extends PreferenceWriter<String> {

    public StringPreferenceWriter(String key, PreferenceStore store) {
        super(store, key);
    }

    @Override
    protected void writeTo(String value, PreferenceStore store, String key) {
        store.putString(key, value);
    }

}
