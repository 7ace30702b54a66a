/*
 * Relays a CallStateThreat result to its RaspCallStateMonitor. The threat computes a mitigation
 * from the owner's current call state, and the owner applies it to that same state.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.CallStateThreat;
import com.braladex.android.rasp.ActiveCallDetection;

public final class CallbackAdapter implements ResultCallback {
    public final RaspCallStateMonitor owner;

    public CallbackAdapter(RaspCallStateMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(CallStateThreat threat) {
        ActiveCallDetection state = this.owner.currentState();
        RaspCallStateMonitor.applyMitigation(this.owner, state, threat.mitigate(state));
    }
}
