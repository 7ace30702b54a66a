/*
 * Looks up the PaymentSessionHolder on each call from the held provider's root scope.
 * CoreServicesModule registers a factory under that class.
 */
package app.text11

public class LazyPaymentSessionHolderProvider(
    private val simScope: KoinProvider,
) : Function0<PaymentSessionHolder> {
    override operator fun invoke(): PaymentSessionHolder = ServiceLookup.getRootScope(simScope).get(
        qualifier = null,
        kClass = PaymentSessionHolder::class,
        argumentBundle = null,
    )
}
