/*
 * Resolves a WalletTokenBundle from the given provider's root scope each time it is invoked.
 */
package app.text11

class DelegatedServiceInitializer(
    private val scope: KoinProvider
) : Function0<Any?> {

    override fun invoke(): Any? {
        return ServiceLookup.getRootScope(scope).resolve<WalletTokenBundle>()
    }

}
