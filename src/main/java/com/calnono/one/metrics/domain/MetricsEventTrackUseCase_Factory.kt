/*
 * Builds MetricsEventTrackUseCase instances for dependency injection from a dispatcher provider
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

class MetricsEventTrackUseCase_Factory(
  private val dispatcher: Provider<DispatcherProvider>,
  private val repository: Provider<CompositeTracker>,
) : Factory<MetricsEventTrackUseCase> {
  override fun `get`(): MetricsEventTrackUseCase =
      newInstance(dispatcher.`get`(), repository.`get`())

  companion object {
    @MethodMarker
    fun create(dispatcher: Provider<DispatcherProvider>,
        repository: Provider<CompositeTracker>): MetricsEventTrackUseCase_Factory =
        MetricsEventTrackUseCase_Factory(dispatcher, repository)

    @MethodMarker
    fun newInstance(dispatcher: DispatcherProvider,
        repository: CompositeTracker): MetricsEventTrackUseCase =
        MetricsEventTrackUseCase(dispatcher, repository)
  }
}
