/*
 * Provider that builds a new CallbackDispatcher on each get from a ThreatScanner,
 * PackageThreatObserver, HandlerMonitor and ScheduledTaskRunner returned by the four wrapped
 * providers; each result is cast, so a wrong type fails with ClassCastException.
 */
package app.protection;

import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {
    public final Provider scannerProvider;
    public final Provider observerProvider;
    public final Provider monitorProvider;
    public final Provider runnerProvider;

    public ServiceFactory2(Provider scannerProvider, Provider observerProvider, Provider monitorProvider, Provider runnerProvider) {
        this.scannerProvider = scannerProvider;
        this.observerProvider = observerProvider;
        this.monitorProvider = monitorProvider;
        this.runnerProvider = runnerProvider;
    }

    @Override
    public final Object get() {
        return new CallbackDispatcher((ThreatScanner) this.scannerProvider.get(), (PackageThreatObserver) this.observerProvider.get(), (HandlerMonitor) this.monitorProvider.get(), (ScheduledTaskRunner) this.runnerProvider.get());
    }
}
