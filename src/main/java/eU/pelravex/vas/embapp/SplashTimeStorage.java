/*
 * Keeps one long per app code in a PreferenceStore, keyed by the shared prefix plus the code, so
 * clear can drop them all with one prefix removal.
 */
package eu.pelravex.vas.embapp;

import eu.pelravex.vas.matchers.Clearable;
import prefs.PreferenceStore;

public class SplashTimeStorage implements SplashTimeWriter, SplashTimeReader, Clearable {

    private static final String SAVED_SPLASH_TIMES_KEY = "EmbAppSplashInfoStorage.SAVED_SPLASH_TIMES_KEY";

    private PreferenceStore store;

    @Override
    public long readSplashTime(String localCode) {
        // A code that was never written reads as 0.
        return store.getLong(key(localCode), 0L);
    }

    @Override
    public void writeSplashTime(String localCode, long currentTime) {
        store.putLong(key(localCode), currentTime);
    }

    public SplashTimeStorage(PreferenceStore store) {
        this.store = store;
    }

    private static String key(String localCode) {
        // A null code becomes the text null in the key, as Java string concatenation does.
        return SAVED_SPLASH_TIMES_KEY + localCode;
    }

    @Override
    public void clear() {
        store.removeByPrefix(SAVED_SPLASH_TIMES_KEY);
    }

}
