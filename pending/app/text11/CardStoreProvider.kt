package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves PaymentSessionHolder from the component's root scope, with null qualifier and
 * parameters.
 */
class CardStoreProvider(val component: KoinProvider) : Function0<PaymentSessionHolder> {
    override fun invoke(): PaymentSessionHolder =
        ServiceLookup.getRootScope(component).resolve(null, PaymentSessionHolder::class, null)
}
