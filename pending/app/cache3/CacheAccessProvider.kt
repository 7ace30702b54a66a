/*
 * Resolves the CacheAccess instance from the host's root Koin scope each time it is invoked.
 */
package app.cache3

class CacheAccessProvider(private val host: ComponentHost) : Function0<Any> {
    override fun invoke(): Any = host.koin.scopeRegistry.rootScope.get<CacheAccess>()
}
