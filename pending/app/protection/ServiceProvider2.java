/*
 * Builds a new AccessibilityMonitor on each get() call from four upstream providers, which are
 * queried in constructor order.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;
import app.rasp.detection.RaspConfig;

public final class ServiceProvider2 implements Provider {
    public final Provider contextProvider;
    public final Provider serviceProvider;
    public final Provider dataProvider;
    public final Provider threadProvider;
    public ServiceProvider2(Provider contextProvider, Provider serviceProvider,
                            Provider dataProvider, Provider threadProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
        this.threadProvider = threadProvider;
    }
    @Override
    public Object get() {
        // The field names do not give the types: serviceProvider must yield a RaspConfig,
        // dataProvider a PackageScanner and threadProvider a ThreadManager, or the cast throws
        // ClassCastException.
        return new AccessibilityMonitor(
                (Context) contextProvider.get(),
                (RaspConfig) serviceProvider.get(),
                (PackageScanner) dataProvider.get(),
                (ThreadManager) threadProvider.get()
        );
    }
}
