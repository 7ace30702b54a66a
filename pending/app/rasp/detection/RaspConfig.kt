package app.rasp.detection

import app.detection.AccessibilityServicePolicy
import app.detection.DebuggerPolicy
import app.detection.DetectionAction
import app.detection.MalwarePolicy
import app.detection.ProcessMode
import app.detection.RemoteAppPolicy
import app.detection.RootResponse
import app.detection.SessionAction
import app.detection.SignaturePolicy
import app.detection.ThreatResponsePolicy

/**
 * Only the Builder can create an instance. Every property is read from the builder once, here, so
 * later setter calls on the same builder leave this instance unchanged.
 */
class RaspConfig private constructor(builder: Builder) {

    /**
     * These values differ from the Builder's own defaults. Here root is ignored rather than
     * notified, emulator, screen sharing, HTTP proxy, VPN and ADB use ContinueAction rather than
     * IgnoreAction, the process mode is StandardProcess rather than StealthyProcess, and active
     * call is IgnoreDetection rather than ReportDetection. sendOtherInfo is not set, so it stays
     * true.
     */
    companion object {
        /**
         * Create default configuration for RASP feature.
         * @return [RaspConfig] instance.
         */
        fun createDefault(): RaspConfig = Builder()
            .setDebugger(DebuggerPolicy.createDefault())
            .setEmulator(SessionAction.ContinueAction)
            .setRepackage(SignaturePolicy.createDefault())
            .setRoot(RootResponse.IgnoreRoot)
            .setScreenSharing(SessionAction.ContinueAction)
            .setScreenshot(ThreatResponsePolicy.createDefault())
            .setScreenReader(AccessibilityServicePolicy.createDefault())
            .setProcessName(ProcessMode.StandardProcess)
            .setHttpProxy(SessionAction.ContinueAction)
            .setTapjacking(MalwarePolicy.createDefault())
            .setVpn(SessionAction.ContinueAction)
            .setAdb(SessionAction.ContinueAction)
            .setActiveCall(DetectionAction.IgnoreDetection)
            .setAppPresence(RemoteAppPolicy.createDefault())
            .build()
    }

    val emulator = builder.emulator
    val root = builder.root
    val debugger = builder.debugger
    val repackage = builder.repackage
    val screenSharing = builder.screenSharing
    val screenshot = builder.screenshot
    val screenReader = builder.screenReader
    val processName = builder.processName
    val tapjacking = builder.tapjacking
    val httpProxy = builder.httpProxy
    val vpn = builder.vpn
    val adb = builder.adb
    val activeCall = builder.activeCall
    val appPresence = builder.appPresence
    /**
     * hasDetection does not check this flag, so it has no effect on whether any detection counts
     * as active.
     */
    val sendOtherInfo = builder.sendOtherInfo

    /**
     * @return true if any of the RASP detection is active.
     */
    fun hasDetection(): Boolean =
        debugger.isActive() || emulator.isActive() || repackage.isActive() || root.isActive() ||
                screenSharing.isActive() || screenshot.isActive() || screenReader.isActive() || processName.isActive() ||
                tapjacking.isActive() || httpProxy.isActive() || vpn.isActive() || adb.isActive() || activeCall.isActive() ||
                appPresence.isActive()

    /**
     * Configuration builder for RASP feature. Prefer [RaspConfig.createDefault] for default configuration.
     */
    class Builder {
        // These defaults apply to a plain Builder() and are not the same as createDefault(). Check
        // both when changing either one.
        internal var emulator: SessionAction = SessionAction.IgnoreAction
        internal var root: RootResponse = RootResponse.NotifyRoot
        internal var debugger: DebuggerPolicy = DebuggerPolicy.Builder().build()
        internal var repackage: SignaturePolicy = SignaturePolicy.Builder().build()
        internal var screenSharing: SessionAction = SessionAction.IgnoreAction
        internal var screenshot: ThreatResponsePolicy = ThreatResponsePolicy.Builder().build()
        internal var screenReader: AccessibilityServicePolicy = AccessibilityServicePolicy.Builder().build()
        // Each builder gets its own StealthyProcess instance, so two builders never share it.
        internal var processName: ProcessMode = ProcessMode.StealthyProcess()
        internal var tapjacking: MalwarePolicy = MalwarePolicy.Builder().build()
        internal var httpProxy: SessionAction = SessionAction.IgnoreAction
        internal var vpn: SessionAction = SessionAction.IgnoreAction
        internal var adb: SessionAction = SessionAction.IgnoreAction
        internal var activeCall: DetectionAction = DetectionAction.ReportDetection
        internal var appPresence: RemoteAppPolicy = RemoteAppPolicy.Builder().build()
        // Extra details are sent unless setSendOtherInfo(false) is called.
        internal var sendOtherInfo = true


        /**
         * Sets the action to take when a root is detected.
         * @param root action to take.
         */
        fun setRoot(root: RootResponse) = apply { this.root = root }

        /**
         * Sets the action to take when the debugger is detected.
         * @param debugger debugger policy.
         */
        fun setDebugger(debugger: DebuggerPolicy) = apply { this.debugger = debugger }

        /**
         * Sets the action to take when the app is repackaged.
         * @param repackage repackage policy.
         */
        fun setRepackage(repackage: SignaturePolicy) = apply { this.repackage = repackage }

        /**
         * Sets the action to take when the device is using emulator.
         * @param emulator emulator policy.
         */
        fun setEmulator(emulator: SessionAction) = apply { this.emulator = emulator }

        /**
         * Sets the action to take when the screensharing app is active.
         * @param screenSharing screensharing policy.
         */
        fun setScreenSharing(screenSharing: SessionAction) = apply { this.screenSharing = screenSharing }

        /**
         * Sets the action to take when the device is using accessibility support.
         * @param screenReader screen reader policy.
         */
        fun setScreenReader(screenReader: AccessibilityServicePolicy) = apply { this.screenReader = screenReader }

        /**
         * Sets the process name detection mode.
         * @param mode process name detection mode.
         */
        fun setProcessName(mode: ProcessMode) = apply { this.processName = mode }

        /**
         * Sets the tapjacking protection to the views.
         * @param malware tapjacking protection policy.
         */
        fun setTapjacking(malware: MalwarePolicy) = apply { this.tapjacking = malware }

        /**
         * Sets the action to take when the HTTP proxy is detected.
         * @param httpProxy HTTP proxy policy.
         */
        fun setHttpProxy(httpProxy: SessionAction) = apply { this.httpProxy = httpProxy }

        /**
         * Sets the action to take, when the VPN service is active.
         * @param vpn VPN policy.
         */
        fun setVpn(vpn: SessionAction) = apply { this.vpn = vpn }

        /**
         * Sets the action to take when the device is using ADB.
         * @param adb ADB policy.
         */
        fun setAdb(adb: SessionAction) = apply { this.adb = adb }

        /**
         * Sets the action to take when a call is detected.
         * @param activeCall active call policy.
         */
        fun setActiveCall(activeCall: DetectionAction) = apply { this.activeCall = activeCall }

        /**
         * Sets screenshot detection and protection.
         * @param screenshot screenshot policy.
         */
        fun setScreenshot(screenshot: ThreatResponsePolicy) = apply { this.screenshot = screenshot }

        /**
         * Sets application presence detection policy.
         * @param appPresence application presence policy.
         */
        fun setAppPresence(appPresence: RemoteAppPolicy) = apply { this.appPresence = appPresence }

        /**
         * Sets whether receive any other details in additional info when any detection triggers.
         * @param sendOtherInfo enable details in additional info.
         */
        fun setSendOtherInfo(sendOtherInfo: Boolean) = apply { this.sendOtherInfo = sendOtherInfo }

        /**
         * Builds the configuration.
         * @return configured [RaspConfig] instance.
         */
        fun build(): RaspConfig = RaspConfig(this)
    }

    /**
     * An item of the APK allowlist.
     *
     * @property packageName is the package name of application.
     * @property signatureHash is the certificate hash of application, or null.
     */
    data class ApkAllowlistItem(val packageName: String, val signatureHash: String?)
}
