/*
 * Builds a SyncSession by wrapping the application and the security facade in a CoreServicesModule
 * and passing that module to ConfigBuilder.buildConfigured.
 */
package app.text11;

import android.app.Application;

public final class SecurityFactory {

    public static final SyncSession createSecureClient(
            Application application,
            pl.tallatia.module.security.api.SecurityApiFacade securityApi) {
        return ConfigBuilder.buildConfigured(new CoreServicesModule(application, securityApi));
    }
}
