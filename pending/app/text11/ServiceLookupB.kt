/*
 * Each call resolves PaymentInstrumentMapper from the provider's root scope and returns it untyped
 * and nullable.
 */
package app.text11

class ServiceLookupB(private val provider: KoinProvider) : () -> Any? {
    override fun invoke(): Any? = ServiceLookup.getRootScope(provider).resolve(null, PaymentInstrumentMapper::class, null)
}
