/*
 * Saves a single definition for IntPreferenceStore into the session's default store. The
 * definition builds the store through a StatusFactory that wraps the security facade, using
 * options created from the session.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade

private class ModuleBuilder(private val module: SecurityApiFacade) : Function1<SyncSession, Unit> {
    override fun invoke(session: SyncSession) {
        // Each invocation creates a new factory.
        val factory = StatusFactory(module)
        val store = session.defaultStore
        val options = session.createOptions()
        DefinitionStore.save(
            store,
            SingleDefinition(store, IntPreferenceStore::class, factory, emptyList(), options),
        )
    }
}
