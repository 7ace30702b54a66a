/*
 * Each call resolves PaymentFlow, with no qualifier or parameters, from the Koin instance that
 * ResponseObject.getKoin gives for the stored scope.
 */
package app.core4

class ScopedComponentProvider(scope: ServiceLocator) : () -> Any? {

    private val scope: KoinProvider = scope

    override fun invoke(): Any? =
        ResponseObject.getKoin(scope).get(null, PaymentFlow::class, null)
}
