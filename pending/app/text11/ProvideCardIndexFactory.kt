/*
 * Builds a CardIndex from the scope's PaymentInstrumentStore and ignores the definition
 * parameters.
 */
package app.text11

internal object ProvideCardIndexFactory : Function2<Scoped, DefinitionParameters?, CardIndex> {
  override fun invoke(
    scope: Scoped,
    params: DefinitionParameters?,
  ): CardIndex {
    return CardIndex(
      scope.get<PaymentInstrumentStore>()
    )
  }
}
