package com.braladex.android.rasp

/**
 * Stand-in for the app-protection SDK's (com.braladex, not served) active-call result: the call state
 * the monitor read, and whether a call is going on in it (a call or VoIP communication, also redirected).
 */
data class ActiveCallDetection(val callState: CallState) {
    val isCallActive: Boolean
        get() = callState == CallState.ACTIVE_CALL || callState == CallState.ACTIVE_COMMUNICATION ||
            callState == CallState.ACTIVE_CALL_REDIRECT || callState == CallState.ACTIVE_COMMUNICATION_REDIRECT
}
