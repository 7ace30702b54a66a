/*
 * Wires the cache storage layer into the root scope using services from the security facade. It
 * registers a Serializer built on the facade's JSON engine, then a CacheDataSource backed by
 * EncryptedCacheSource.
 */
package app.cache3

import pl.tallatia.module.security.api.SecurityApiFacade

class DataModuleSetup(private val component: SecurityApiFacade) : Function1<ModuleContext, Unit> {

    override fun invoke(moduleCtx: ModuleContext) {
        val serializerDef: (scope: ScopeHandle, params: ParameterList) -> Serializer = { _, _ ->
            Serializer(component.jsonEngine)
        }
        moduleCtx.rootScope.register(Serializer::class, serializerDef, listOf(), moduleCtx.createConfig())

        // The Serializer is resolved from the scope when this definition runs, so it reuses the
        // registration above. Storage and key hashing come straight from the facade.
        val cacheSourceDef: (scope: ScopeHandle, params: ParameterList) -> CacheDataSource = { scope, _ ->
            EncryptedCacheSource(
                storage = component.preferenceStore,
                serializer = scope.get<Serializer>(),
                keyHasher = component.hashService,
            )
        }
        moduleCtx.rootScope.register(CacheDataSource::class, cacheSourceDef, listOf(), moduleCtx.createConfig())
    }
}
