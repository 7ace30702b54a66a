/*
 * Persists per-probe state in a SharedPreferenceStore: a failure map from ProbeType to
 * LifecycleHook, a timestamp map from ProbeType to a long, and integer counters. The maps are
 * stored as string sets whose entries join a probe key and a value with a hyphen, built by
 * failureKey and probeKey. The load methods parse each entry back by looking up its first part in
 * ProbeType.byKey and reading the second through LifecycleHook.byCode or as a long. Each map save
 * loads the whole map, replaces one probe's entry and writes the full set back, so a probe has at
 * most one entry per saved map.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.LifecycleHook;
import com.braladex.android.antimalware.callbacks.ProbeType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.DateUtils2;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ProbeStateStore {
    public final SharedPreferenceStore preferences;

    public ProbeStateStore(SharedPreferenceStore sharedPrefHelper) {
        this.preferences = sharedPrefHelper;
    }

    /**
     * Example: a probe whose key is "x" with hook code 3 gives "x-3". loadFailures reads the part
     * after the key with Integer.parseInt.
     */
    public static String failureKey(ProbeType probeType, LifecycleHook lifecycleHook) {
        return probeType.getKey() + "-" + lifecycleHook.getCode();
    }

    public static String probeKey(ProbeType probeType, long j) {
        return probeType.getKey() + "-" + j;
    }

    /**
     * Entries decode into an insertion-ordered map. An unknown probe key or hook code throws
     * IllegalArgumentException, and a non-numeric code throws NumberFormatException, so one bad
     * entry makes the whole load fail. A later entry for the same probe replaces an earlier one.
     */
    public final LinkedHashMap loadFailures() {
        Iterable stringSet = this.preferences.getStringSet("", kotlin.collections.b0_2.f());
        LinkedHashMap linkedHashMap = new LinkedHashMap(DateUtils2.atLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(stringSet, 10)), 16));
        for (Object obj : stringSet) {
            List parts = StringsKt.split$default((String) obj, new char[]{}, false, 0, 6, null);
            ProbeType probeType = (ProbeType) ProbeType.byKey.get((String) parts.get(0));
            if (probeType == null) {
                throw new IllegalArgumentException("unexpected probe type");
            }
            LifecycleHook lifecycleHook = (LifecycleHook) LifecycleHook.byCode.get(Integer.parseInt((String) parts.get(1)));
            if (lifecycleHook == null) {
                throw new IllegalArgumentException("unexpected failure reason");
            }
            Pair to = new Pair(probeType, lifecycleHook);
            linkedHashMap.put(to.e(), to.f());
        }
        return linkedHashMap;
    }

    /**
     * Decodes the same way as loadFailures, but the second part goes through Long.parseLong, so it
     * must be a base-10 long. The caller supplies the preference key.
     */
    public final LinkedHashMap loadTimestamps(String str) {
        Iterable stringSet = this.preferences.getStringSet(str, kotlin.collections.b0_2.f());
        LinkedHashMap linkedHashMap = new LinkedHashMap(DateUtils2.atLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(stringSet, 10)), 16));
        for (Object obj : stringSet) {
            List parts = StringsKt.split$default((String) obj, new char[]{}, false, 0, 6, null);
            ProbeType probeType = (ProbeType) ProbeType.byKey.get((String) parts.get(0));
            if (probeType == null) {
                throw new IllegalArgumentException("unexpected probe type");
            }
            Pair to = new Pair(probeType, Long.valueOf(Long.parseLong((String) parts.get(1))));
            linkedHashMap.put(to.e(), to.f());
        }
        return linkedHashMap;
    }

    // Only the first two probe types store these values.
    public final void saveCounters(ProbeType probeType, int first, int second) {
        // The branches follow ProbeType declaration order, so reordering the enum constants
        // changes which probes write counters.
        int ordinal = probeType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.preferences.putInt("", first);
                this.preferences.putInt("", second);
            }
        } else {
            this.preferences.putInt("", first);
            this.preferences.putInt("", second);
        }
    }

    /**
     * Rebuilds the whole timestamp set. With stored entries for two probes, saving a new time for
     * one of them still writes two entries, and the other is unchanged.
     */
    public final void saveTimestamp(ProbeType probeType, long j) {
        String probeKey;
        // toMutableMap copies into a LinkedHashMap, so existing probes keep their position and a
        // new probe is added last.
        Map linkedHashMap = MapsKt.toMutableMap(loadTimestamps(""));
        linkedHashMap.put(probeType, Long.valueOf(j));
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            ProbeType probeType2 = (ProbeType) entry.getKey();
            long longValue = ((Number) entry.getValue()).longValue();
            probeKey = probeKey(probeType2, Long.valueOf(longValue).longValue());
            arrayList.add(probeKey);
        }
        this.preferences.putStringSet("", CollectionsKt.toSet(arrayList));
    }

    /**
     * Same load, replace and write-back cycle as the timestamp saves, but over the failure map. A
     * probe that already has a failure reason gets it replaced, not kept alongside.
     */
    public final void saveFailure(ProbeType probeType, LifecycleHook lifecycleHook) {
        String failureKey;
        Map linkedHashMap = MapsKt.toMutableMap(loadFailures());
        linkedHashMap.put(probeType, lifecycleHook);
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            failureKey = failureKey((ProbeType) entry.getKey(), (LifecycleHook) entry.getValue());
            arrayList.add(failureKey);
        }
        this.preferences.putStringSet("", CollectionsKt.toSet(arrayList));
    }

    /**
     * Merges one probe's time into the loaded timestamp map and writes the full set back, step for
     * step as saveTimestamp does.
     */
    public final void saveLastTimestamp(ProbeType probeType, long j) {
        String probeKey;
        Map linkedHashMap = MapsKt.toMutableMap(loadTimestamps(""));
        linkedHashMap.put(probeType, Long.valueOf(j));
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            ProbeType probeType2 = (ProbeType) entry.getKey();
            long longValue = ((Number) entry.getValue()).longValue();
            probeKey = probeKey(probeType2, Long.valueOf(longValue).longValue());
            arrayList.add(probeKey);
        }
        this.preferences.putStringSet("", CollectionsKt.toSet(arrayList));
    }
}
