/*
 * Callback interface with a single method that receives a CallState.
 */
package app.protection;

import com.braladex.android.rasp.CallState;

public interface CallStateListener {
    void onCallState(CallState state);
}
