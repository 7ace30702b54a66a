/*
 * Maps an AudioManager mode to a CallState: modes 0 to 3 map directly, 4 only on API 30 and later,
 * 5 and 6 only on API 33 and later, and any other value, including negative ones, maps to UNKNOWN.
 */
package app.protection;

import android.os.Build;

import com.braladex.android.rasp.CallState;

public abstract class CallStateMapper2 {
    public static CallState toCallState(int i) {
        CallState callState;
        if (i == 0) {
            callState = CallState.IDLE;
        } else if (i == 1) {
            callState = CallState.RINGING;
        } else if (i == 2) {
            callState = CallState.ACTIVE_CALL;
        } else if (i == 3) {
            callState = CallState.ACTIVE_COMMUNICATION;
        } else if (i == 4 && Build.VERSION.SDK_INT >= 30) {
            callState = CallState.CALL_SCREENING;
        } else if (Build.VERSION.SDK_INT >= 33) {
            if (i == 5) {
                callState = CallState.ACTIVE_CALL_REDIRECT;
            } else if (i != 6) {
                callState = CallState.UNKNOWN;
            } else {
                callState = CallState.ACTIVE_COMMUNICATION_REDIRECT;
            }
        } else {
            callState = CallState.UNKNOWN;
        }
        return callState;
    }
}
