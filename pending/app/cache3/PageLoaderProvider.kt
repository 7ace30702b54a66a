/*
 * Resolves the PageLoader from the host's root Koin scope on every invocation.
 */
package app.cache3

class PageLoaderProvider(private val host: ComponentHost) : Function0<Any> {
    override fun invoke(): Any = host.koin.scopeRegistry.rootScope.get<PageLoader>()
}
