/*
 * Persists logging events as JSON strings in private shared preferences, in a waiting bucket under
 * "pref-le-n" and a send bucket under "pref-le-s". rotateEvents tops the send bucket up to
 * RaspDefaults.MAX_ITEMS from the waiting bucket and records the highest severity index of each
 * bucket; markSent clears the send bucket and its severity and stores the send time. Because
 * events are kept as a string set, events with identical JSON collapse into one entry, and
 * loadEvents re-sorts what it reads with ScoreComparator.
 */
package app.protection;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.braladex.android.antimalware.callbacks.LogSeverity;
import com.braladex.android.appprotection.AppProtection;
import com.braladex.android.appprotection.internal.model.rest.logging.LoggingEvent$Companion$fromStr$listType$1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class EventStore extends PrefsStore {
    public final SharedPreferences prefs;

    @Override
    public final SharedPreferences getPrefs() {
        return this.prefs;
    }

    public EventStore(Context context) {
        // Mode 0 is MODE_PRIVATE; the file name is derived from the app's package name, so each
        // app gets its own file.
        this.prefs = context.getSharedPreferences(context.getPackageName() + "-braladex-ap-l", 0);
        new ConfigNode("LogS", AppProtection.Companion.getTag());
    }

    public final void saveEvents(String key, List<LoggingEvent> events) {
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
        for (LoggingEvent event : events) {
            Gson gson = new GsonBuilder().create();
            arrayList.add(gson.toJson(event));
        }
        // Stored as a set, so duplicates vanish and insertion order is lost.
        putStringSet2(key, CollectionsKt.toSet(arrayList));
    }

    public final List<LoggingEvent> loadEvents(String key) {
        Set<String> storedEvents = getStringSet2(key, SetsKt.emptySet());
        ArrayList<LoggingEvent> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(storedEvents, 10));
        for (String json : storedEvents) {
            Type type = new LoggingEvent$Companion$fromStr$listType$1().getType();
            Gson gson = new GsonBuilder().create();
            arrayList.add((LoggingEvent) gson.fromJson(json, type));
        }
        // The string set has no order, so sorting here gives callers a stable sequence.
        return CollectionsKt.sortedWith(arrayList, new ScoreComparator());
    }

    public final void markSent() {
        // Only the send bucket and its severity are cleared; the waiting bucket and "pref-le-wsn"
        // stay in place for later rotations.
        remove2("pref-le-s");
        remove2("pref-le-wss");
        putLong2("pref-le-st", System.currentTimeMillis());
    }

    public final long getLastEventTime() {
        return prefs.getLong("pref-le-st", 0L);
    }

    public final LogSeverity getMaxSeverity() {
        Exporter exporter = LogSeverity.Companion;
        // Takes the larger stored severity index of the two buckets and maps it through
        // LogSeverity.map; with nothing stored both reads give 0.
        int max = Math.max(prefs.getInt("pref-le-wsn", 0), prefs.getInt("pref-le-wss", 0));
        exporter.getClass();
        return (LogSeverity) LogSeverity.map.get(max);
    }

    public final List<LoggingEvent> rotateEvents() {
        List<LoggingEvent> toSend = CollectionsKt.toMutableList(loadEvents("pref-le-s"));
        List<LoggingEvent> pending = CollectionsKt.toMutableList(loadEvents("pref-le-n"));
        // With a limit of 10, 7 events to send and 5 waiting, moved takes the first 3 waiting
        // events, remaining keeps the last 2, and the send bucket grows to 10; a full send bucket
        // moves nothing.
        List<LoggingEvent> moved = CollectionsKt.take(pending, Math.max(RaspDefaults.MAX_ITEMS - toSend.size(), 0));
        List<LoggingEvent> remaining = CollectionsKt.takeLast(pending, Math.max(pending.size() - moved.size(), 0));
        saveEvents("pref-le-n", remaining);
        toSend.addAll(moved);
        saveEvents("pref-le-s", toSend);
        int storedSeverity = prefs.getInt("pref-le-wss", 0);
        Iterator<LoggingEvent> it = moved.iterator();
        Integer movedMax = null;
        int remainingMax = 0;
        if (it.hasNext()) {
            Integer currentMax = it.next().getSeverity().getSeverityIdx$library_release();
            while (it.hasNext()) {
                Integer next = it.next().getSeverity().getSeverityIdx$library_release();
                if (currentMax.compareTo(next) < 0) {
                    currentMax = next;
                }
            }
            movedMax = currentMax;
        }
        // The send bucket's severity only grows: the stored value is kept unless a moved event has
        // a higher index.
        putInt2("pref-le-wss", Math.max(storedSeverity, movedMax != null ? movedMax.intValue() : 0));
        Iterator<LoggingEvent> it2 = remaining.iterator();
        if (it2.hasNext()) {
            Integer currentMax = it2.next().getSeverity().getSeverityIdx$library_release();
            while (it2.hasNext()) {
                Integer next = it2.next().getSeverity().getSeverityIdx$library_release();
                if (currentMax.compareTo(next) < 0) {
                    currentMax = next;
                }
            }
            remainingMax = currentMax.intValue();
        }
        // The waiting bucket's severity is recomputed from scratch and becomes 0 when nothing is
        // left waiting.
        putInt2("pref-le-wsn", remainingMax);
        // Returns the whole send bucket, including events from an earlier rotation that were never
        // marked sent.
        return toSend;
    }
}
