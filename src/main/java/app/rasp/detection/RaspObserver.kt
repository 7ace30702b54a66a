/*
 * Callback contract for threat events, registered through RaspManager.addObserver. There is one
 * method per threat. Most methods receive a detection result object, while the VPN, ADB and
 * debugger callbacks receive only a Boolean state, so implementations must provide all thirteen
 * methods.
 */
package app.rasp.detection

import com.braladex.android.rasp.ActiveCallDetection
import com.braladex.android.rasp.HttpProxyDetection
import com.braladex.android.rasp.RepackagingResult

interface RaspObserver {
    fun onVpnStatusChanged(isActive: Boolean)
    fun onRootDetected(detection: RootDetection)
    fun onScreenSharingDetected(result: ScreenSharingDetection)
    fun onScreenReaderDetected(detection: ScreenReaderDetection)
    fun onEmulatorDetected(result: EmulatorDetection)
    fun onAdbStatusChanged(isEnabled: Boolean)
    fun onTapjackingDetected(result: TapjackingDetection)
    fun onDebuggerDetected(isAttached: Boolean)
    fun onScreenshotDetected(detection: ScreenshotDetection)
    fun onActiveCallDetected(detection: ActiveCallDetection)
    fun onAppPresenceDetected(detection: AppPresenceDetection)
    fun onHttpProxyDetected(detection: HttpProxyDetection)
    fun onRepackagingDetected(detection: RepackagingResult)
}
