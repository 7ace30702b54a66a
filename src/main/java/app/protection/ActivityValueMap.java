/*
 * Maps activities to arbitrary values in insertion order, holding each activity as a WeakReference
 * key. Lookup is by identity: removeForActivity walks the entries, drops any whose activity has
 * been collected, and removes and returns the first entry for the given activity, or null if there
 * is none. WeakReference keeps identity equals, so putting the same activity twice creates two
 * entries.
 */
package app.protection;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityValueMap {
   public final LinkedHashMap entries = new LinkedHashMap<>();

   public final void putForActivity(Activity activity, Object value) {
      this.entries.put(new WeakReference<>(activity), value);
   }

   public final Object removeForActivity(Activity activity) {
      Iterator iterator = this.entries.entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         Reference ref = (WeakReference) entry.getKey();
         if (ref.get() == null) {
            // the activity was collected, drop its entry
            iterator.remove();
         } else if (ref.get() == activity) {
            iterator.remove();
            return entry.getValue();
         }
      }

      return null;
   }
}
