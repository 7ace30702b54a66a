/*
 * Injection provider that assembles the central ThreatMonitor from twenty-three upstream
 * providers. They supply the application Context, a ThreadManager, the RASP configuration, a
 * series of detectors and checkers, the ADB and developer-settings monitors, call-state and
 * reporting components and the AppState. Each get() asks every upstream provider for a value,
 * casts each result to the type the ThreatMonitor constructor expects and builds a new monitor.
 * Field names often differ from the types they supply, and argument position alone decides what
 * each provider feeds.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;
import app.rasp.detection.RaspConfig;

public final class MainComponentProvider implements Provider {
    public final Provider contextProvider;
    public final Provider threadConfigProvider;
    public final Provider configProvider;
    public final Provider statusProvider;
    public final Provider policyProvider;
    public final Provider scanProvider;
    public final Provider reportProvider;
    public final Provider eventProvider;
    public final Provider storageProvider;
    public final Provider callbackProvider;
    public final Provider monitorProvider;
    public final Provider rootProvider;
    public final Provider nativeBridgeProvider;
    public final Provider serviceProvider;
    public final Provider resultProvider;
    public final Provider networkProvider;
    public final Provider adbMonitorProvider;
    public final Provider adbStateProvider;
    public final Provider clockProvider;
    public final Provider apiProvider;
    public final Provider sessionProvider;
    public final Provider threadProvider;
    public final Provider logProvider;

    /**
     * The first parameter is the context, and the next twenty-two map in sequence onto the fields
     * below. That order must match the positions used in get().
     */
    public MainComponentProvider(Provider appContextProvider, Provider externalContextProvider, Provider externalContextProvider2, Provider externalContextProvider3, Provider externalContextProvider4, Provider externalContextProvider5, Provider externalContextProvider6, Provider externalContextProvider7, Provider externalContextProvider8, Provider externalContextProvider9, Provider externalContextProvider10, Provider externalContextProvider11, Provider externalContextProvider12, Provider externalContextProvider13, Provider externalContextProvider14, Provider externalContextProvider15, Provider externalContextProvider16, Provider externalContextProvider17, Provider externalContextProvider18, Provider externalContextProvider19, Provider externalContextProvider20, Provider externalContextProvider21, Provider externalContextProvider22) {
        this.contextProvider = appContextProvider;
        this.threadConfigProvider = externalContextProvider;
        this.configProvider = externalContextProvider2;
        this.statusProvider = externalContextProvider3;
        this.policyProvider = externalContextProvider4;
        this.scanProvider = externalContextProvider5;
        this.reportProvider = externalContextProvider6;
        this.eventProvider = externalContextProvider7;
        this.storageProvider = externalContextProvider8;
        this.callbackProvider = externalContextProvider9;
        this.monitorProvider = externalContextProvider10;
        this.rootProvider = externalContextProvider11;
        this.nativeBridgeProvider = externalContextProvider12;
        this.serviceProvider = externalContextProvider13;
        this.resultProvider = externalContextProvider14;
        this.networkProvider = externalContextProvider15;
        this.adbMonitorProvider = externalContextProvider16;
        this.adbStateProvider = externalContextProvider17;
        this.clockProvider = externalContextProvider18;
        this.apiProvider = externalContextProvider19;
        this.sessionProvider = externalContextProvider20;
        this.threadProvider = externalContextProvider21;
        this.logProvider = externalContextProvider22;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Providers are resolved in field order before the constructor runs. An exception or
        // wrongly typed value from any one of them aborts the whole build.
        Object obj = this.contextProvider.get();
        Object obj2 = this.threadConfigProvider.get();
        Object obj3 = this.configProvider.get();
        Object obj4 = this.statusProvider.get();
        Object obj5 = this.policyProvider.get();
        Object obj6 = this.scanProvider.get();
        Object obj7 = this.reportProvider.get();
        Object obj8 = this.eventProvider.get();
        Object obj9 = this.storageProvider.get();
        Object obj10 = this.callbackProvider.get();
        Object obj11 = this.monitorProvider.get();
        Object obj12 = this.rootProvider.get();
        Object obj13 = this.nativeBridgeProvider.get();
        Object obj14 = this.serviceProvider.get();
        Object obj15 = this.resultProvider.get();
        Object obj16 = this.networkProvider.get();
        Object obj17 = this.adbMonitorProvider.get();
        Object obj18 = this.adbStateProvider.get();
        Object obj19 = this.clockProvider.get();
        Object obj20 = this.apiProvider.get();
        Object obj21 = this.sessionProvider.get();
        Object obj22 = this.threadProvider.get();
        // Only this value is cast where it is fetched. The others are cast in the constructor call
        // below, with the same effect.
        AppState appState = (AppState) this.logProvider.get();
        // Mapping by position: threadConfigProvider gives ThreadManager, configProvider
        // RaspConfig, statusProvider RootDetector, policyProvider EmulatorDetector, scanProvider
        // DisplayMonitor, reportProvider RepackagingChecker, eventProvider DebuggerDetector,
        // storageProvider DeviceMonitor, callbackProvider ScreenLockChecker, monitorProvider
        // VerifyAppsChecker, rootProvider AccessibilityMonitor, serviceProvider OverlayDetector,
        // resultProvider ProxyDetector, networkProvider VpnDetector, adbStateProvider
        // DevSettingsObserver, clockProvider BiometricChecker, apiProvider RaspCallStateMonitor,
        // sessionProvider AppProtectionChecker, threadProvider ThreatReporter2 and logProvider
        // AppState.
        return new ThreatMonitor((Context) obj, (ThreadManager) obj2, (RaspConfig) obj3, (RootDetector) obj4, (EmulatorDetector) obj5, (DisplayMonitor) obj6, (RepackagingChecker) obj7, (DebuggerDetector) obj8, (DeviceMonitor) obj9, (ScreenLockChecker) obj10, (VerifyAppsChecker) obj11, (AccessibilityMonitor) obj12, (NativeBridgeConfig) obj13, (OverlayDetector) obj14, (ProxyDetector) obj15, (VpnDetector) obj16, (AdbStateMonitor) obj17, (DevSettingsObserver) obj18, (BiometricChecker) obj19, (RaspCallStateMonitor) obj20, (AppProtectionChecker) obj21, (ThreatReporter2) obj22, appState);
    }
}
