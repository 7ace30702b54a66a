/*
 * When invoked with a session, binds MarkerC in it to a SecureCipherServiceFactory built from the
 * stored security facade.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade

internal class MdesSessionInitializer(private val security: SecurityApiFacade) : (SyncSession) -> Unit {
    override fun invoke(obj: SyncSession) {
        val definition = SecureCipherServiceFactory(security)
        obj.binding(MarkerC::class, definition)
    }
}
