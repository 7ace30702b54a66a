/*
 * Builds GetAppConsentsParamUseCase instances for dependency injection from a tracker provider and
 * a dispatcher provider. Each get() call asks both providers for their current values and passes
 * them to newInstance, so every get() yields a new use case. The tracker comes first and the
 * dispatcher provider second, matching the use case constructor. create only wraps the two
 * providers into a factory, while newInstance builds straight from ready values without going
 * through a factory.
 */
package com.calnono.one.metrics.domain

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import tracking.CompositeTracker

class GetAppConsentsParamUseCase_Factory(
  private val metricsRepository: Provider<CompositeTracker>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetAppConsentsParamUseCase> {
  override fun `get`(): GetAppConsentsParamUseCase =
      newInstance(metricsRepository.`get`(), dispatcherProvider.`get`())

  companion object {
    @MethodMarker
    fun create(metricsRepository: Provider<CompositeTracker>,
        dispatcherProvider: Provider<DispatcherProvider>): GetAppConsentsParamUseCase_Factory =
        GetAppConsentsParamUseCase_Factory(metricsRepository, dispatcherProvider)

    @MethodMarker
    fun newInstance(metricsRepository: CompositeTracker,
        dispatcherProvider: DispatcherProvider): GetAppConsentsParamUseCase =
        GetAppConsentsParamUseCase(metricsRepository, dispatcherProvider)
  }
}
