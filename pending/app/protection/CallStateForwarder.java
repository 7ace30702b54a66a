/*
 * Relays call-state updates to whatever listener the owning AudioCaptureDetector holds at the
 * time, reading the field on each call so a replaced listener takes effect at once.
 */
package app.protection;

import com.braladex.android.rasp.CallState;

public final class CallStateForwarder implements CallStateListener {
    public final AudioCaptureDetector owner;

    public CallStateForwarder(AudioCaptureDetector audioCaptureDetector) {
        this.owner = audioCaptureDetector;
    }

    @Override // app.protection.CallStateListener
    public final void onCallState(CallState callState) {
        CallStateListener listener = this.owner.listener;
        // With no listener set, the update is dropped without error.
        if (listener != null) {
            listener.onCallState(callState);
        }
    }
}
