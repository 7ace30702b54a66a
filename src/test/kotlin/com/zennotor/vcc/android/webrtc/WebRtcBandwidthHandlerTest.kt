package com.zennotor.vcc.android.webrtc

import org.junit.Assert.assertEquals
import org.junit.Test

/** The offer's bandwidth: old b=AS/b=TIAS lines go, a b=AS line follows each media section that has a limit. */
class WebRtcBandwidthHandlerTest {

    @Test
    fun oldLimitsAreDroppedAndEachLimitedMediaGetsItsLine() {
        val sdp = "v=0\r\na=mid:audio\r\nb=AS:10\r\na=mid:video\r\nb=TIAS:5000\r\n"
        assertEquals("v=0\r\na=mid:audio\r\nb=AS:64\r\na=mid:video\r\n",
            WebRtcBandwidthHandler().setApplicationSpecificBandwidth(sdp, mapOf("audio" to 64)))
    }
}
