/*
 * Runs phone-state monitoring only on API level 31 and below. On those versions the constructor
 * builds a PhoneStateMonitor fed through a ForwardingListener bound to this object; on later
 * versions it uses a runnable that does nothing. start runs the monitor at most once, guarded by
 * the started flag under the instance lock, and setListener stores the callback under the same
 * lock.
 */
package app.protection;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class CellularMonitor {
   public static final ConfigNode logger = new ConfigNode("TMCD", RaspCallStateMonitor.logNode);
   public final Runnable2 monitor;
   public ResultCallback listener;
   public volatile boolean started;

   public CellularMonitor(Context context) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
      ForwardingListener forwarder = new ForwardingListener(this);
      this.monitor = isSupportedVersion() ? new PhoneStateMonitor(tm, forwarder) : new NoOpCellularMonitor();
   }

   public static boolean isSupportedVersion() {
      // For example, SDK 31 returns true and SDK 32 returns false; start checks this again, so the
      // monitor never runs on newer releases.
      return Build.VERSION.SDK_INT <= 31;
   }

   public final synchronized void setListener(ResultCallback listener) {
      this.listener = listener;
   }

   public final synchronized void start() {
      if (isSupportedVersion() && !this.started) {
         this.monitor.run();
         this.started = true;
      }
   }
}
