/*
 * Resolves CardStateManager from the held component's root scope on each invoke, the same way
 * ProvideCardStateManagerProvider does.
 */
package app.text11

class ProvideCardStateManagerProvider2(
  private val component: KoinProvider,
) : Function0<CardStateManager> {
  override fun invoke(): CardStateManager {
    return ServiceLookup.getRootScope(component).get<CardStateManager>()
  }
}
