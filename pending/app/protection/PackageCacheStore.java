/*
 * Persists package-cache state through SharedPreferenceStore: an int sequence, a badge count, and
 * a string set of known packages. Each known package is written as the toString of a TaggedTiming
 * and read back with TaggedTimingParser.parse, then keyed by its tag in a LinkedHashMap. A missing
 * int reads as DEFAULT_VALUE, which is 0, and resetSequence writes 0.
 */
package app.protection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import antivirus.Antivirus;

public final class PackageCacheStore {
   public static final int DEFAULT_VALUE;
   public final SharedPreferenceStore prefs;

   static {
      DEFAULT_VALUE = 0;
      new ConfigNode("TObS", Antivirus.companion.getCore2());
   }

   public PackageCacheStore(SharedPreferenceStore prefs) {
      this.prefs = prefs;
   }

   public final int getSequence() {
      return this.prefs.getPrefs().getInt("pref-pc-sequence", DEFAULT_VALUE);
   }

   public final LinkedHashMap getKnownPackages() {
      Iterable packages = this.prefs.getStringSet2("pref-pc-known-packages", kotlin.collections.b0_2.f());
      ArrayList parsed = new ArrayList<>();

      for (String packageString : (Iterable<String>) packages) {
         // parse must accept exactly the text that TaggedTiming.toString produces in
         // setKnownPackages, because that is what gets stored.
         parsed.add(TaggedTimingParser.parse(packageString));
      }

      int capacity = f30.p_2.f(kotlin.collections.Q_2.e(kotlin.collections.w_2.x(parsed, 10)), 16);
      LinkedHashMap byTag = new LinkedHashMap<>(capacity);

      for (Object element : parsed) {
         // If two stored strings share a tag, the one parsed later replaces the earlier one in the
         // map.
         byTag.put(((TaggedTiming) element).tag, element);
      }

      return byTag;
   }

   public final void setKnownPackages(Collection packages) {
      PrefsStore store = this.prefs;
      Collection packageStrings = new ArrayList<>(kotlin.collections.w_2.x(packages, 10));
      Iterator iterator = packages.iterator();

      while (iterator.hasNext()) {
         packageStrings.add(((TaggedTiming) iterator.next()).toString());
      }

      store.putStringSet2("pref-pc-known-packages", kotlin.collections.w_2.w1(packageStrings));
   }

   public final int getBadgeCount() {
      return this.prefs.getPrefs().getInt("pref-pc-bc", DEFAULT_VALUE);
   }

   public final void setSequence(int value) {
      this.prefs.putInt2("pref-pc-sequence", value);
   }

   public final void setBadgeCount(int value) {
      this.prefs.putInt2("pref-pc-bc", value);
   }

   public final void resetSequence() {
      this.prefs.putInt2("pref-pc-sequence", 0);
   }
}
