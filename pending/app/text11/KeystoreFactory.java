/*
 * Builds a SyncSession from a SecurityApiFacade by wrapping the facade in a ConfigBundleModule and
 * passing that to ConfigBuilder.buildConfigured.
 */
package app.text11;

import pl.tallatia.module.security.api.SecurityApiFacade;

public final class KeystoreFactory {

    public static final SyncSession createKeyStore(SecurityApiFacade facade) {
        ConfigBundleModule bundle = new ConfigBundleModule(facade);
        return ConfigBuilder.buildConfigured(bundle);
    }
}
