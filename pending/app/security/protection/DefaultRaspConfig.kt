/*
 * Builds the RaspConfig that sets one response for each detection category. Emulator, debugger,
 * repackaging, screen sharing, HTTP proxy, VPN, ADB and app presence all get IgnoreAction. Root
 * gets NotifyRoot. Active call and screenshot get ReportDetection.
 */
package app.security.protection

import app.detection.AccessibilityServicePolicy
import app.detection.DebuggerPolicy
import app.detection.DetectionAction
import app.detection.ProcessMode
import app.detection.RemoteAppPolicy
import app.detection.ResponseAction
import app.detection.RootResponse
import app.detection.SessionAction
import app.detection.SignaturePolicy
import app.detection.ThreatResponsePolicy
import app.rasp.detection.RaspConfig

/**
 * Each call builds and returns a new config through the builder chain, so callers that want one
 * shared instance must keep the result themselves.
 */
fun build(): RaspConfig {
    // The repackaging policy gets an empty list, so it holds no signature hashes. Screen reader
    // and screenshot blocking both use NoAction, while screenshots are still reported. The last
    // settings are setSendOtherInfo(true) and StandardProcess.
    val raspConfig =
        RaspConfig.Builder()
            .setEmulator(SessionAction.IgnoreAction)
            .setRoot(RootResponse.NotifyRoot)
            .setDebugger(
                DebuggerPolicy.DebuggerPolicyBuilder()
                    .setAction(SessionAction.IgnoreAction)
                    .build()
            )
            .setRepackage(
                SignaturePolicy.SignaturePolicyBuilder()
                    .setAction(SessionAction.IgnoreAction)
                    .setSignatureHashes(emptyList())
                    .build()
            )
            .setScreenSharing(SessionAction.IgnoreAction)
            .setScreenReader(
                AccessibilityServicePolicy.AccessibilityServicePolicyBuilder()
                    .setAction(ResponseAction.NoAction)
                    .build()
            )
            .setScreenshot(
                ThreatResponsePolicy.ThreatResponsePolicyBuilder()
                    .setBlockAction(ResponseAction.NoAction)
                    .setDetectionAction(DetectionAction.ReportDetection)
                    .build()
            )
            .setHttpProxy(SessionAction.IgnoreAction)
            .setVpn(SessionAction.IgnoreAction)
            .setAdb(SessionAction.IgnoreAction)
            .setActiveCall(DetectionAction.ReportDetection)
            .setAppPresence(
                RemoteAppPolicy.RemoteAppPolicyBuilder()
                    .setAction(SessionAction.IgnoreAction)
                    .build()
            )
            .setSendOtherInfo(true)
            .setProcessName(ProcessMode.StandardProcess)
            .build()
    return raspConfig
}
