/*
 * Builds a CompletionChain from the security facade's completion handler and history store, plus a
 * Repository resolved from the scope. The facade getters are called again on each invocation, and
 * a null or mistyped Repository lookup fails the cast.
 */
package app.core4

import pl.tallatia.module.security.api.SecurityApiFacade

internal class SecureSessionFactory(private val securityModule: SecurityApiFacade) : (Config, Builder) -> Any? {

    override fun invoke(scope: Config, builder: Builder): Any? =
        CompletionChain(
            securityModule.getCompletionHandler(),
            securityModule.getHistoryStore(),
            scope.get(null, Repository::class, null) as Repository
        )
}
