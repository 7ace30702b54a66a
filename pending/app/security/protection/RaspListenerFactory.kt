/*
 * Builds the RaspObserver that handles detection callbacks. VPN, screen sharing, tapjacking,
 * screenshot, active call, app presence and HTTP proxy events are turned into requests by the from
 * mappers and passed to FraudEventReporter. Root, screen reader, emulator, ADB, debugger and
 * repackaging callbacks only send a log message through Logger2 and never reach the reporter.
 */
package app.security.protection

import com.braladex.android.rasp.HttpProxyDetection
import com.braladex.android.rasp.RepackagingResult
import com.braladex.android.rasp.ActiveCallDetection as a_2
import app.logging3.Logger2 as Logger
import app.rasp.detection.AppPresenceDetection
import app.rasp.detection.EmulatorDetection
import app.rasp.detection.RaspObserver
import app.rasp.detection.RootDetection
import app.rasp.detection.ScreenReaderDetection
import app.rasp.detection.ScreenSharingDetection
import app.rasp.detection.ScreenshotDetection
import app.rasp.detection.TapjackingDetection

/**
 * Each call returns a new anonymous observer bound to the given reporter. Anything it forwards is
 * still dropped until that reporter is enabled.
 */
internal fun createRaspListener(reporter: FraudEventReporter): RaspObserver {
    return object : RaspObserver {
        override fun onVpnStatusChanged(vpnEnabled: Boolean) {
            // Runs on every VPN change, both on and off, so a disconnect is reported as well.
            reporter.reportEvent(fromVpnState(vpnEnabled))
        }

        override fun onRootDetected(rootDetection: RootDetection?) {
            // String templates turn a null detection into the text "null", so these logging
            // callbacks do not throw on null input.
            Logger.sendMessage("onRootDetected $rootDetection")
        }

        override fun onScreenSharingDetected(screenSharingDetection: ScreenSharingDetection) {
            reporter.reportEvent(fromScreenSharing(screenSharingDetection))
        }

        override fun onScreenReaderDetected(screenReaderDetection: ScreenReaderDetection?) {
            Logger.sendMessage("onScreenReaderDetected $screenReaderDetection")
        }

        override fun onEmulatorDetected(emulatorDetection: EmulatorDetection?) {
            Logger.sendMessage("onEmulatorDetected $emulatorDetection")
        }

        override fun onAdbStatusChanged(adbStatus: Boolean) {
            // Logs under the label onAdbStatusDetected for both true and false values, which is
            // the text to search for in logs.
            Logger.sendMessage("onAdbStatusDetected $adbStatus")
        }

        override fun onTapjackingDetected(tapjackingDetection: TapjackingDetection) {
            reporter.reportEvent(fromTapjacking(tapjackingDetection))
        }

        override fun onDebuggerDetected(debuggerDetected: Boolean) {
            Logger.sendMessage("onDebuggerDetected $debuggerDetected")
        }

        override fun onScreenshotDetected(screenshotDetection: ScreenshotDetection) {
            reporter.reportEvent(fromScreenshot(screenshotDetection))
        }

        override fun onActiveCallDetected(activeCallDetection: a_2) {
            reporter.reportEvent(fromActiveCall(activeCallDetection))
        }

        override fun onAppPresenceDetected(appPresenceDetection: AppPresenceDetection) {
            reporter.reportEvent(fromAppPresence(appPresenceDetection))
        }

        override fun onHttpProxyDetected(httpProxyDetection: HttpProxyDetection) {
            reporter.reportEvent(fromHttpProxy(httpProxyDetection))
        }

        override fun onRepackagingDetected(repackagingResult: RepackagingResult?) {
            Logger.sendMessage("onRepackagingDetected $repackagingResult")
        }
    }

}
