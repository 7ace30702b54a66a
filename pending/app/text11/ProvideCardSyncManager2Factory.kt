/*
 * Builds a CardSyncManager2 from dependencies resolved out of the scope. When skipRemote is true,
 * null is passed in place of SubscriptionRepository, and that type is never resolved from the
 * scope.
 */
package app.text11

private class ProvideCardSyncManager2Factory(
  private val skipRemote: Boolean,
) : Function2<Scoped, DefinitionParameters?, CardSyncManager2> {
  override fun invoke(
    scope: Scoped,
    params: DefinitionParameters?,
  ): CardSyncManager2 {
    return CardSyncManager2(
      if (skipRemote) null else scope.get<SubscriptionRepository>(),
      scope.get<CardStateManager>(),
      scope.get<SchedulerProvider>(),
      scope.get<CardIndex>())
  }
}
