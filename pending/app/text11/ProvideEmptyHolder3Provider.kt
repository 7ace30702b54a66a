/*
 * Resolves EmptyHolder3 from the held component's root scope on each call.
 */
package app.text11

class ProvideEmptyHolder3Provider(
  private val component: KoinProvider,
) : Function0<EmptyHolder3> {
  override fun invoke(): EmptyHolder3 {
    return ServiceLookup.getRootScope(component).get<EmptyHolder3>()
  }
}
