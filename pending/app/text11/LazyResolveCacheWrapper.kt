/*
 * Looks up CacheWrapper in the provider's root scope each time it is invoked.
 */
package app.text11

private class LazyResolveCacheWrapper(private val scope: KoinProvider) : Function0<CacheWrapper?> {
    override fun invoke(): CacheWrapper? = ServiceLookup.getRootScope(scope).get(null, CacheWrapper::class, null)
}
