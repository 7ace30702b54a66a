/*
 * Each invoke resolves a fresh lookup of PaymentSessionHolder2 from the component's root scope,
 * with null qualifier and parameters.
 */
package app.text11

import kotlin.jvm.functions.Function0

class CardRepositoryFactoryProvider(val component: KoinProvider) : Function0<PaymentSessionHolder2> {
    override fun invoke(): PaymentSessionHolder2 =
        ServiceLookup.getRootScope(component).resolve(null, PaymentSessionHolder2::class, null)
}
