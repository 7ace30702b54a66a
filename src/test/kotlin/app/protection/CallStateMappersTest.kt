package app.protection

import com.braladex.android.rasp.CallState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The call states the app protection reads: the telephony state (idle, ringing, off-hook) and, on this device's
 * Android 15, every audio mode up to the redirected call and communication; anything else is unknown.
 */
@RunWith(RobolectricTestRunner::class)
class CallStateMappersTest {

    @Test
    fun telephonyStatesAreReadAndOthersAreUnknown() {
        assertEquals(
            listOf(CallState.IDLE, CallState.RINGING, CallState.ACTIVE_CALL, CallState.UNKNOWN),
            listOf(0, 1, 2, 3).map { CallStateMapper.fromCallState(it) }
        )
    }

    @Test
    fun audioModesAreReadUpToTheRedirectedOnes() {
        assertEquals(
            listOf(
                CallState.IDLE, CallState.RINGING, CallState.ACTIVE_CALL, CallState.ACTIVE_COMMUNICATION,
                CallState.CALL_SCREENING, CallState.ACTIVE_CALL_REDIRECT, CallState.ACTIVE_COMMUNICATION_REDIRECT,
                CallState.UNKNOWN, CallState.UNKNOWN,
            ),
            listOf(0, 1, 2, 3, 4, 5, 6, 7, -1).map { CallStateMapper2.toCallState(it) }
        )
    }
}
