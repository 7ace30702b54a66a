/*
 * Builds a PaymentSessionHolder from the SessionDataService and PaymentInstrumentStore resolved
 * from the container. A lookup that returns null or another type makes the cast throw.
 */
package app.text11

internal object PaymentSessionHolderFactory : (HolderC<*>, HolderB?) -> Any {
    override fun invoke(
        container: HolderC<*>,
        argumentBundle: HolderB?
    ): Any {
        return PaymentSessionHolder(
            container.resolve(null, SessionDataService::class, null) as SessionDataService,
            container.resolve(null, PaymentInstrumentStore::class, null) as PaymentInstrumentStore
        )
    }
}
