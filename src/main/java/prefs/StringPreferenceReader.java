/*
 * Reads the bound key's stored string through PreferenceStore.readValue, with no parsing or
 * default applied.
 */
package prefs;

public class StringPreferenceReader extends PreferenceReader<String> {

    public StringPreferenceReader(PreferenceStore store, String key) {
        super(store, key);
    }

    @Override
    public String readFrom(PreferenceStore store, String key) {
        return store.readValue(key);
    }
}
