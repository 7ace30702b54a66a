/*
 * Builds a new ThreatEvaluator2 on each get call by pulling one instance from each of thirteen
 * injected providers and casting it to the matching constructor parameter type. Nothing is cached
 * here, so whether instances are shared depends on the providers themselves. Field names do not
 * match the types they supply, e.g. storageSource yields the TaskAffinityChecker and networkSource
 * the NotificationListenerReader, so argument position, not the name, decides where each
 * dependency lands.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

import antivirus.AntivirusConfig;

public final class ComponentFactory2 implements Provider {

    public final Provider mvSource;
    public final Provider networkSource;
    public final Provider scanSource;
    public final Provider pathSource;
    public final Provider policySource;
    public final Provider storageSource;
    public final Provider deviceSource;
    public final Provider reportSource;
    public final Provider sessionSource;
    public final Provider timerSource;
    public final Provider alertSource;
    public final Provider rulesSource;
    public final Provider contextSource;

    /**
     * Each parameter reaches the ThreatEvaluator2 argument in the same position in get, so
     * reordering here must be mirrored there.
     */
    public ComponentFactory2(Provider context, Provider mv, Provider scan, Provider path, Provider policy, Provider storage, Provider network, Provider device, Provider report, Provider session, Provider timer, Provider alert, Provider rules) {
        this.contextSource = context;
        this.mvSource = mv;
        this.scanSource = scan;
        this.pathSource = path;
        this.policySource = policy;
        this.storageSource = storage;
        this.networkSource = network;
        this.deviceSource = device;
        this.reportSource = report;
        this.sessionSource = session;
        this.timerSource = timer;
        this.alertSource = alert;
        this.rulesSource = rules;
    }

    @Override
    public final Object get() {
        // A provider that returns the wrong type fails here with a ClassCastException at get time,
        // not when this factory is built.
        return new ThreatEvaluator2(
                (Context)this.contextSource.get(),
                (AntivirusConfig)this.mvSource.get(),
                (InstalledPackages)this.scanSource.get(),
                (EventDispatcher)this.pathSource.get(),
                (PermissionChecker)this.policySource.get(),
                (TaskAffinityChecker)this.storageSource.get(),
                (NotificationListenerReader)this.networkSource.get(),
                (DetectorRegistry)this.deviceSource.get(),
                (ThreatEventSink)this.reportSource.get(),
                (PackageAnalyzer)this.sessionSource.get(),
                (PackageInfoMapper)this.timerSource.get(),
                (ThreatEvaluator)this.alertSource.get(),
                (ThreatIndexMonitor)this.rulesSource.get());
    }
}
