/*
 * Each call resolves Tagged from the Koin instance that ResponseObject.getKoin gives for this
 * scope.
 */
package app.core4

class ScopedStoreProvider(private val scope: KoinProvider) : () -> Any? {

    override fun invoke(): Any? =
        ResponseObject.getKoin(scope).get(null, Tagged::class, null)
}
