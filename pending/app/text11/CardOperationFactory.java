package app.text11;

import pl.tallatia.module.security.api.SecurityApiFacade;
import pl.tallatia.sdk.mdes.mc.facade.McFacade;

public final class CardOperationFactory {
    /**
     * Passes enabled unchanged into MdesSecurityModuleInit, and the result comes from
     * buildConfigured.
     */
    public static final SyncSession createCardOperation(SecurityApiFacade securityApi, McFacade facade, boolean enabled) {
        return ConfigBuilder.buildConfigured(new MdesSecurityModuleInit(securityApi, facade, enabled));
    }
}
