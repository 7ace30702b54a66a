/*
 * Builds a SessionState by wrapping the SecurityApiFacade in AuthModuleInit and passing that to
 * PrefsBuilder.build.
 */
package app.core4;

import pl.tallatia.module.security.api.SecurityApiFacade;

public final class SecurityClientFactory {
    public static final SessionState create(SecurityApiFacade api) {
        return PrefsBuilder.build(new AuthModuleInit(api));
    }
}
