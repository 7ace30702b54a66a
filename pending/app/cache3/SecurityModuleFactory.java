package app.cache3;

import pl.tallatia.module.security.api.SecurityApiFacade;

public final class SecurityModuleFactory {
    /**
     * Wraps the given API in a DataModuleSetup before handing it to ModuleBuilder.
     */
    public static final ModuleContext create(SecurityApiFacade api) {
        return ModuleBuilder.create(new DataModuleSetup(api));
    }
}
