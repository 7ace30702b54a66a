/*
 * Forwards call-state changes to a RaspCallStateMonitor. It reads the monitor's current detection
 * and calls handleState with that detection and a flag, which is true only when newState differs
 * from the call state the detection holds.
 */
package app.protection;

import com.braladex.android.rasp.ActiveCallDetection;
import com.braladex.android.rasp.CallState;

import java.util.Objects;

public final class CallStateObserver implements CallStateListener {

   public final RaspCallStateMonitor manager;

   public CallStateObserver(RaspCallStateMonitor manager) {
      this.manager = manager;
   }

   @Override
   public final void onCallStateChanged(CallState newState) {
      ActiveCallDetection detection = this.manager.currentState();
      ConfigNode monitorLogger = RaspCallStateMonitor.LOGGER;
      ConfigNode logger = RaspLog.getLogger();
      Objects.toString(newState);
      Objects.toString(detection);
      logger.getClass();
      RaspCallStateMonitor.handleState(this.manager, detection, newState != detection.getCallState());
   }
}
