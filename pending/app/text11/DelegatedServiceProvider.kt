/*
 * Resolves a WalletTokenBundle from the provider's root scope on every invoke.
 */
package app.text11

class DelegatedServiceProvider(
    private val scope: KoinProvider
) : Function0<Any?> {

    override fun invoke(): Any? {
        return ServiceLookup.getRootScope(scope).resolve<WalletTokenBundle>()
    }

}
