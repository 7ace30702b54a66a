/*
 * Builds a CardSyncManager from the scope's CardIndex and PaymentSessionHolder, in that order, and
 * ignores the definition parameters.
 */
package app.text11

internal object ProvideCardSyncManagerFactory : Function2<Scoped, DefinitionParameters?, CardSyncManager> {
  override fun invoke(
    scope: Scoped,
    params: DefinitionParameters?,
  ): CardSyncManager {
    return CardSyncManager(scope.get<CardIndex>(),
        scope.get<PaymentSessionHolder>())
  }
}
