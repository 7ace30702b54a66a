/*
 * Builds a CardStateUpdater from the scope's CardStore and CardIndex, in that constructor order,
 * and leaves the definition parameters unused.
 */
package app.text11

internal object ProvideCardStateUpdaterFactory : Function2<Scoped, DefinitionParameters?, CardStateUpdater> {
  override fun invoke(
    scope: Scoped,
    params: DefinitionParameters?,
  ): CardStateUpdater {
    return CardStateUpdater(scope.get<CardStore>(),
        scope.get<CardIndex>())
  }
}
