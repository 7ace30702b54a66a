/*
 * Builds a PaymentSessionHolder from the SubscriptionRepository and TextMarker resolved in the
 * container; the argument bundle is cast but never read.
 */
package app.text11

object PaymentFlowFactory : Function2<Any, Any?, Any?> {
    override fun invoke(container: Any, params: Any?): PaymentSessionHolder {
        // Both casts throw on a mismatched type, and the params cast also fails when params is
        // null.
        container as Container
        params as ArgumentBundle

        val subscriptionRepository = container.get<SubscriptionRepository>()
        val texts = container.get<TextMarker>()

        return PaymentSessionHolder(
            subscriptionRepository,
            texts
        )
    }
}
