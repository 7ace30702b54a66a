/*
 * Resolves CardRepository from the held component's root scope each time it is invoked.
 */
package app.text11

class ProvideCardRepositoryProvider(
  private val component: KoinProvider,
) : Function0<CardRepository> {
  override fun invoke(): CardRepository {
    return ServiceLookup.getRootScope(component).get<CardRepository>()
  }
}
