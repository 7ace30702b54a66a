/*
 * Each call resolves TokenDecoder from the Koin instance that ResponseObject.getKoin gives for
 * this scope.
 */
package app.core4

class ScopedRequestProvider(private val scope: KoinProvider) : () -> Any? {

    override fun invoke(): Any? =
        ResponseObject.getKoin(scope).get(null, TokenDecoder::class, null)
}
