/*
 * Insertion-ordered set of weak references to activities, so being held here does not keep an
 * activity from being garbage collected. Every method that walks this set's own entries also drops
 * references whose activity has been collected, but addAll and getSize do not, so getSize can
 * count cleared entries. Only tryAdd rejects duplicates, by identity. add always wraps the
 * activity in a fresh WeakReference, and WeakReference does not override equals, so the set itself
 * cannot spot repeats.
 */
package app.protection;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class ActivityRefSet {
    public final LinkedHashSet<WeakReference<Activity>> activities = new LinkedHashSet<>();

    public final void addAll(ActivityRefSet activityRefSet) {
        Iterator<WeakReference<Activity>> it = activityRefSet.activities.iterator();
        while (it.hasNext()) {
            WeakReference<Activity> reference = it.next();
            // The reference objects are shared with the source set, not copied, and cleared ones
            // are skipped.
            if (reference.get() != null) {
                this.activities.add(reference);
            }
        }
    }

    public final void forEachActivity(Function1 function1) {
        Iterator<WeakReference<Activity>> it = this.activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity != null) {
                function1.invoke(activity);
            } else {
                // Removing through the iterator lets pruning happen mid-walk without a
                // ConcurrentModificationException.
                it.remove();
            }
        }
    }

    public final boolean tryAdd(Activity activity) {
        Iterator<WeakReference<Activity>> it = this.activities.iterator();
        while (it.hasNext()) {
            Activity activity2 = it.next().get();
            if (activity2 != null) {
                if (activity2 == activity) {
                    return false;
                }
            } else {
                it.remove();
            }
        }
        // Reached only when no live reference points at this activity. Any cleared references met
        // along the way are already removed.
        add(activity);
        return true;
    }

    public final int getSize() {
        return this.activities.size();
    }

    public final void add(Activity activity) {
        this.activities.add(new WeakReference<>(activity));
    }

    public final void remove(Activity activity) {
        Iterator<WeakReference<Activity>> it = this.activities.iterator();
        while (it.hasNext()) {
            Activity activity2 = it.next().get();
            // Removes every reference to this activity, in case add stored it more than once,
            // along with any cleared ones.
            if (activity2 == null || activity2 == activity) {
                it.remove();
            }
        }
    }
}
