/*
 * Each call resolves CardStateManager from the provider's root scope and returns it untyped and
 * nullable.
 */
package app.text11

class ServiceLookupA(private val provider: KoinProvider) : () -> Any? {
    override fun invoke(): Any? = ServiceLookup.getRootScope(provider).resolve(null, CardStateManager::class, null)
}
