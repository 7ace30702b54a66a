/*
 * Injection provider that builds a new ApiRequestHeaders on each get() from three upstream
 * providers: the application Context, the AppProtectionConfig and a LazyConfigHolder. The upstream
 * providers are queried in constructor order on every call, and their results are cast unchecked,
 * so a wrongly bound provider fails with ClassCastException inside get().
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;
import com.braladex.android.appprotection.AppProtectionConfig;

public final class AppProtectionProvider implements Provider {
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider stateProvider;

    /**
     * The parameter names differ from the field names. get() depends only on the order context,
     * config, state.
     */
    public AppProtectionProvider(Provider appContextProvider, Provider registerProvider, Provider configHolderProvider) {
        this.contextProvider = appContextProvider;
        this.configProvider = registerProvider;
        this.stateProvider = configHolderProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object obj = this.contextProvider.get();
        Object obj2 = this.configProvider.get();
        Object obj3 = this.stateProvider.get();
        return new ApiRequestHeaders((Context) obj, (AppProtectionConfig) obj2, (LazyConfigHolder) obj3);
    }
}
