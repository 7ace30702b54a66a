/*
 * Resolves WalletEnrollmentGateway from the held component's root scope each time it is invoked.
 */
package app.text11

class ProvideWalletEnrollmentGatewayProvider(
  private val component: KoinProvider,
) : Function0<WalletEnrollmentGateway> {
  override fun invoke(): WalletEnrollmentGateway {
    return ServiceLookup.getRootScope(component).get<WalletEnrollmentGateway>()
  }
}
