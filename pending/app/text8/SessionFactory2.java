/*
 * Builds a ServiceContainer by wrapping the given security facade in AccountInfoKt and passing it
 * to OperationBuilder.build.
 */
package app.text8;

import pl.tallatia.module.security.api.SecurityApiFacade;

public final class SessionFactory2 {

    public static final ServiceContainer create(SecurityApiFacade mSecurityApiFacade) {
        return OperationBuilder.build(new AccountInfoKt(mSecurityApiFacade));
    }

}
