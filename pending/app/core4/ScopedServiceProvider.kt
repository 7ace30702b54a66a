/*
 * Each call resolves CompletableProvider from the Koin instance that ResponseObject.getKoin gives
 * for this scope.
 */
package app.core4

class ScopedServiceProvider(private val scope: KoinProvider) : () -> Any? {

    override fun invoke(): Any? =
        ResponseObject.getKoin(scope).get(null, CompletableProvider::class, null)
}
