/*
 * Looks up CardIndex from the component's root scope on every call.
 */
package app.text11

class ProvideCardIndexProvider(
  private val component: KoinProvider,
) : Function0<CardIndex> {
  override fun invoke(): CardIndex {
    return ServiceLookup.getRootScope(component).get<CardIndex>()
  }
}
