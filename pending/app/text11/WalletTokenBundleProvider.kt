/*
 * Fetches a WalletTokenBundle from the container's root scope on every call.
 */
package app.text11

class WalletTokenBundleProvider(
    private val container: KoinProvider
) : Function0<WalletTokenBundle> {
    override fun invoke(): WalletTokenBundle {
        return container
            .getRootScope()
            .get()
    }
}
