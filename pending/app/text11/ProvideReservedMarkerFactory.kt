/*
 * Creates a fresh ReservedMarker on each call and needs nothing from the scope or parameters.
 */
package app.text11

internal object ProvideReservedMarkerFactory : Function2<Scoped, DefinitionParameters?, ReservedMarker> {
  override fun invoke(
    scope: Scoped,
    params: DefinitionParameters?,
  ): ReservedMarker {
    return ReservedMarker()
  }
}
