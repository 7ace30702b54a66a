package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves PaymentCardContext from the root scope of the given component.
 */
class WalletProvider(val component: KoinProvider) : Function0<PaymentCardContext> {
    override fun invoke(): PaymentCardContext =
        ServiceLookup.getRootScope(component).resolve(null, PaymentCardContext::class, null)
}
