package com.braladex.android.rasp

/**
 * Stand-in for the app-protection SDK's (com.braladex, not served) call state. idx is the audio-manager
 * mode the state stands for (0 normal ... 6 communication redirect, as the tree's CallStateMapper2 maps
 * them); it is what the call-state monitor stores, and fromInt reads it back (null for an unknown index).
 */
enum class CallState(val idx: Int) {
    UNKNOWN(-1),
    IDLE(0),
    RINGING(1),
    ACTIVE_CALL(2),
    ACTIVE_COMMUNICATION(3),
    CALL_SCREENING(4),
    ACTIVE_CALL_REDIRECT(5),
    ACTIVE_COMMUNICATION_REDIRECT(6);

    companion object {
        @JvmStatic
        fun fromInt(idx: Int): CallState? = entries.firstOrNull { it.idx == idx }
    }
}
