/*
 * Injection provider that constructs a new OverlayDetector on each get() from four upstream
 * providers. The field names do not match what they supply: configProvider yields the RaspConfig,
 * settingsProvider a PackageScanner and dispatchProvider a ThreadManager. Values are fetched in
 * order and cast unchecked, so a mismatched binding shows up as a ClassCastException when get()
 * runs.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;
import app.rasp.detection.RaspConfig;

public final class ServiceProvider3 implements Provider {
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider settingsProvider;
    public final Provider dispatchProvider;

    public ServiceProvider3(Provider appContextProvider, Provider contextAcceptorProvider, Provider boundContextProvider, Provider boundContextProvider2) {
        this.contextProvider = appContextProvider;
        this.configProvider = contextAcceptorProvider;
        this.settingsProvider = boundContextProvider;
        this.dispatchProvider = boundContextProvider2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object obj = this.contextProvider.get();
        Object obj2 = this.configProvider.get();
        Object obj3 = this.settingsProvider.get();
        Object obj4 = this.dispatchProvider.get();
        return new OverlayDetector((Context) obj, (RaspConfig) obj2, (PackageScanner) obj3, (ThreadManager) obj4);
    }
}
