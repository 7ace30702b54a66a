/*
 * Resolves WalletTokenBundle from the held component's root scope each time it is invoked.
 */
package app.text11

class ProvideWalletTokenBundleProvider(
  private val component: KoinProvider,
) : Function0<WalletTokenBundle> {
  override fun invoke(): WalletTokenBundle {
    return ServiceLookup.getRootScope(component).get<WalletTokenBundle>()
  }
}
