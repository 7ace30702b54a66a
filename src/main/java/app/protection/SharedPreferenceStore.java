/*
 * Supplies PrefsStore with a SharedPreferences file named after the package name plus a fixed
 * suffix. The file is opened once in the constructor with mode 0, MODE_PRIVATE.
 */
package app.protection;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceStore extends PrefsStore {
   public final SharedPreferences preferences;

   public SharedPreferenceStore(Context context) {
      this.preferences = context.getSharedPreferences(context.getPackageName() + "-braladex-av-to", 0);
   }

   @Override
   public final SharedPreferences getPrefs() {
      return this.preferences;
   }
}
