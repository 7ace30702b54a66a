/*
 * Maps an integer call state to CallState: 0 to IDLE, 1 to RINGING, 2 to ACTIVE_CALL, and any
 * other value, such as 3 or -1, to UNKNOWN.
 */
package app.protection;

import com.braladex.android.rasp.CallState;

public abstract class CallStateMapper {
    public static CallState fromCallState(int state) {
        if (state != 0) {
            if (state != 1) {
                return state != 2 ? CallState.UNKNOWN : CallState.ACTIVE_CALL;
            } else {
                return CallState.RINGING;
            }
        } else {
            return CallState.IDLE;
        }
    }
}
