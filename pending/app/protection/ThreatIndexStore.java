/*
 * Stores the current ThreatIndex in shared preferences as its integer index under one fixed key.
 */
package app.protection;

import com.braladex.android.antimalware.ThreatIndex;

public final class ThreatIndexStore {
    public final SharedPreferenceStore preferences;

    public ThreatIndexStore(SharedPreferenceStore sharedPrefHelper) {
        this.preferences = sharedPrefHelper;
    }

    public final ThreatIndex getThreatIndex() {
        SharedPreferenceStore store = this.preferences;
        int i = store.getPrefs().getInt("pref-sp-lahi-thidx", 0);
        ThreatIndex threatIndex = ThreatIndex.Companion.fromIdx(i);
        // An absent value is read as 0 and passed to fromIdx like any other index. If fromIdx
        // returns null, the result falls back to UNKNOWN, so callers never receive null.
        return threatIndex == null ? ThreatIndex.UNKNOWN : threatIndex;
    }

    public final void setThreatIndex(ThreatIndex threatIndex) {
        this.preferences.putInt("pref-sp-lahi-thidx", threatIndex.getIdx$library_release());
    }
}
