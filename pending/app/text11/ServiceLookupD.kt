/*
 * Each call resolves WalletTokenBundle from the provider's root scope and returns it untyped and
 * nullable.
 */
package app.text11

class ServiceLookupD(private val provider: KoinProvider) : () -> Any? {
    override fun invoke(): Any? = ServiceLookup.getRootScope(provider).resolve(null, WalletTokenBundle::class, null)
}
