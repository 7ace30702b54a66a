/*
 * Holds the store and key shared by preference readers and writers, set once at construction and
 * exposed to subclasses.
 */
package prefs;

class PreferenceBinding {

    private PreferenceStore store;

    private String key;

    protected PreferenceBinding(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    protected PreferenceStore getStore() {
        return store;
    }

    protected String getKey() {
        return key;
    }
}
