/*
 * Receives telephony call-state changes, converts each raw state to a CallState and passes it to
 * the result callback held by the owning PhoneStateMonitor.
 */
package app.protection;

import android.telephony.PhoneStateListener;

import com.braladex.android.rasp.CallState;

import java.util.Objects;

public final class CallStateListener2 extends PhoneStateListener {
    public final PhoneStateMonitor owner;

    public CallStateListener2(PhoneStateMonitor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        Logger cellularLogger = CellularMonitor.logger;
        CallState mapped = CallStateMapper.fromCallState(state);
        Logger monitorLogger = PhoneStateMonitor.getLogger(owner);
        Objects.toString(mapped);
        monitorLogger.getClass();
        ((ForwardingListener) PhoneStateMonitor.getCallback(owner)).onResult(mapped);
    }
}
