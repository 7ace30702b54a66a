/*
 * Each call resolves SecureMessenger from the provider's root scope and returns it untyped and
 * nullable.
 */
package app.text11

class ServiceLookupC(private val provider: KoinProvider) : () -> Any? {
    override fun invoke(): Any? = ServiceLookup.getRootScope(provider).resolve(null, SecureMessenger::class, null)
}
