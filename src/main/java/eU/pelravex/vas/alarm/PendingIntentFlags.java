/*
 * Gives the default PendingIntent flags that every builder starts from, chosen by API level.
 */
package eu.pelravex.vas.alarm;

import android.os.Build;

public final class PendingIntentFlags
{
  // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from API 31
  public static final int flags()
  {
   if (Build.VERSION.SDK_INT >= 31) {
      return 167772160;
    }
    return 134217728;
  }
}
