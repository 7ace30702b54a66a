/*
 * Registers one definition in the sync session's default store, keyed by TextMarker, whose factory
 * is a ConfigBundleFactory over the given security facade, with an empty dependency list and
 * options from the session.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade

class ConfigBundleModule(
    private val securityApi: SecurityApiFacade
) : Function1<Any?, Any?>
{
    override fun invoke(syncSession: Any?): Any?
    {
        // The cast throws if the argument is not a SyncSession; Unit is returned only to satisfy
        // the Function1 signature.
        syncSession as SyncSession
        val configBundleFactory = ConfigBundleFactory(securityApi)
        val store = syncSession.defaultStore
        val options = syncSession.createOptions()

        val module = ModuleDefinition(
            store,
            type = TextMarker::class,
            factory = configBundleFactory,
            depSet = emptyList(),
            options = options
        )
        store.register(module)
        return Unit
    }
}
