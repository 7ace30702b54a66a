/*
 * Builds MetricsTraceLabelUseCase instances for dependency injection from a dispatcher provider
 * and a tracker provider. Each get() call reads both providers again and hands the values to
 * newInstance. The dispatcher comes first and the repository second, matching the use case
 * constructor. create only wraps the providers into a factory.
 */
package com.calnono.one.metrics.domain

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import tracking.CompositeTracker

class MetricsTraceLabelUseCase_Factory(
  private val dispatcher: Provider<DispatcherProvider>,
  private val repository: Provider<CompositeTracker>,
) : Factory<MetricsTraceLabelUseCase> {
  override fun `get`(): MetricsTraceLabelUseCase =
      newInstance(dispatcher.`get`(), repository.`get`())

  companion object {
    @MethodMarker
    fun create(dispatcher: Provider<DispatcherProvider>,
        repository: Provider<CompositeTracker>): MetricsTraceLabelUseCase_Factory =
        MetricsTraceLabelUseCase_Factory(dispatcher, repository)

    @MethodMarker
    fun newInstance(dispatcher: DispatcherProvider,
        repository: CompositeTracker): MetricsTraceLabelUseCase =
        MetricsTraceLabelUseCase(dispatcher, repository)
  }
}
