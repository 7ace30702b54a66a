/*
 * Forwards WebRTC native log messages to Timber, tagged with the WebRTC label.
 */
package com.zennotor.vcc.android.webrtc

import android.util.Log
import com.zennotor.vcc.shared.logging.mapToAndroidLogLevel
import org.webrtc.Loggable
import org.webrtc.Logging
import timber.log.Timber

class PelvitorWebRtcLogger : Loggable {
    override fun onLogMessage(message: String?, severity: Logging.Severity, label: String?) {
        val logLevel = severity.mapToAndroidLogLevel().let {
            // Levels above Log.WARN, such as ERROR and ASSERT, are lowered to WARN, so WebRTC
            // messages never log above warning.
            if (it > Log.WARN) Log.WARN else it
        }
        Timber.log(logLevel, "[$label] $message")
    }
}
