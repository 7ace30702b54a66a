/*
 * Acts as a ContentObserver that runs on the given Handler. On every change notification it reads
 * again from its AdbStateMonitor owner whether ADB is enabled, then dispatches that state with
 * AdbStatusChangedAction; the selfChange argument is ignored.
 */
package app.protection;

import android.database.ContentObserver;
import android.os.Handler;

import com.braladex.android.antimalware.callbacks.AdbStatusChangedAction;

public final class SettingsObserver2 extends ContentObserver {
   public final AdbStateMonitor owner;

   public SettingsObserver2(AdbStateMonitor owner, Handler handler) {
      super(handler);
      this.owner = owner;
   }

   @Override
   public final void onChange(boolean selfChange) {
      boolean enabled = this.owner.isAdbEnabled();
      AdbStateMonitor.dispatchAdbState(this.owner, enabled, AdbStatusChangedAction.INSTANCE);
   }
}
