/*
 * Builds an AccountRepository from three parts supplied by the facade (account store, security
 * policy, session storage) and three dependencies resolved from the scope (Labeled2, Listener,
 * Resolver), in constructor order. Each scope lookup is cast to a non-null type, so a missing
 * binding throws.
 */
package app.core4

import pl.tallatia.module.security.api.SecurityApiFacade

internal class SecurityBindingFactory(private val securityModule: SecurityApiFacade) : (Config, Builder) -> Any? {

    override fun invoke(scope: Config, builder: Builder): Any? =
        AccountRepository(
            securityModule.getAccountStore(),
            securityModule.getSecurityPolicy(),
            securityModule.getSessionStorage(),
            scope.get(null, Labeled2::class, null) as Labeled2,
            scope.get(null, Listener::class, null) as Listener,
            scope.get(null, Resolver::class, null) as Resolver
        )
}
