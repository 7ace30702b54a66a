/*
 * Keeps RASP state in a SharedPreferenceStore under fixed keys: a VPN flag, a screenshot flag and
 * the package names of remote-desktop apps.
 */
package app.protection;

import app.rasp.detection.AppPresenceDetection;
import app.rasp.detection.NamedApkItemInfo;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class AppState {
    public final SharedPreferenceStore store;

    public AppState(SharedPreferenceStore store) {
        this.store = store;
    }

    public final boolean isVpnFlag() {
        SharedPreferenceStore store = this.store;
        String key = "pref-rs-lvpnt";
        return store.getPrefs().getBoolean(key, false);
    }

    public final void setVpnFlag(boolean flag) {
        this.store.putBoolean2("pref-rs-lvpnt", flag);
    }

    public final boolean isScreenshotShown() {
        SharedPreferenceStore store = this.store;
        String key = "pref-rs-lscshst";
        return store.getPrefs().getBoolean(key, false);
    }

    public final void setScreenshotShown(boolean shown) {
        this.store.putBoolean2("pref-rs-lscshst", shown);
    }

    /**
     * Falls back to an empty set when nothing is stored under the key.
     */
    public final Set getAppList() {
        Set<String> empty = SetsKt.emptySet();
        return this.store.getStringSet2("pref-rs-lappn", empty);
    }

    /**
     * Stores only package names, not labels or versions. Duplicate names collapse in the set, and
     * the new set replaces the stored one entirely.
     */
    public final void setAppList(AppPresenceDetection detection) {
        Iterable<NamedApkItemInfo> remoteDesktopApps = detection.getRemoteDesktopApps();
        // The 10 is only a capacity fallback for when the iterable's size is unknown.
        ArrayList packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remoteDesktopApps, 10));
        for (NamedApkItemInfo it : remoteDesktopApps) {
            packageNames.add(it.getPackageName());
        }
        Set packageNameSet = CollectionsKt.toSet(packageNames);
        this.store.putStringSet2("pref-rs-lappn", packageNameSet);
    }
}
