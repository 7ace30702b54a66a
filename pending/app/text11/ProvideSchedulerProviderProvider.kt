/*
 * Resolves SchedulerProvider from the held component's root scope each time it is invoked.
 */
package app.text11

class ProvideSchedulerProviderProvider(
  private val component: KoinProvider,
) : Function0<SchedulerProvider> {
  override fun invoke(): SchedulerProvider {
    return ServiceLookup.getRootScope(component).get<SchedulerProvider>()
  }
}
