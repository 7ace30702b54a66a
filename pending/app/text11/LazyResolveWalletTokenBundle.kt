/*
 * Looks up WalletTokenBundle in the given provider's root scope each time it is invoked.
 */
package app.text11

private class LazyResolveWalletTokenBundle(private val scope: KoinProvider) : Function0<WalletTokenBundle?> {
    override fun invoke(): WalletTokenBundle? =
        ServiceLookup.getRootScope(scope).get(null, WalletTokenBundle::class, null)
}
