/*
 * Each call resolves AccountLinker from the provider's root scope and returns it untyped and
 * nullable.
 */
package app.text11

class ServiceLookupE(private val provider: KoinProvider) : () -> Any? {
    override fun invoke(): Any? = ServiceLookup.getRootScope(provider).resolve(null, AccountLinker::class, null)
}
