/*
 * Builds GetUserSegmentUseCase for Dagger. An instance holds one Provider per dependency; each
 * get() pulls a value from every Provider and hands them to newInstance. The static create wraps
 * Providers into a factory, and newInstance builds the use case straight from resolved
 * dependencies.
 */
package com.calnono.one.storage.usersegment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import segment.labels.ScreenSegmentLabelProvider

public class GetUserSegmentUseCaseFactory(
  private val segmentRepository: Provider<ScreenSegmentLabelProvider>,
  private val segmentProvider: Provider<UserSegmentProvider>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetUserSegmentUseCase> {
  /**
   * Every call builds a new use case, and the arguments follow the constructor's parameter order.
   */
  public override fun `get`(): GetUserSegmentUseCase = newInstance(
      segmentRepository.get(),
      segmentProvider.get(),
      dispatcherProvider.get())

  public companion object {
    // @JvmStatic lets Java callers reach these without going through Companion.
    @JvmStatic
    public fun create(
      segmentRepository: Provider<ScreenSegmentLabelProvider>,
      segmentProvider: Provider<UserSegmentProvider>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetUserSegmentUseCaseFactory = GetUserSegmentUseCaseFactory(segmentRepository,
        segmentProvider, dispatcherProvider)

    @JvmStatic
    public fun newInstance(
      segmentRepository: ScreenSegmentLabelProvider,
      segmentProvider: UserSegmentProvider,
      dispatcherProvider: DispatcherProvider,
    ): GetUserSegmentUseCase = GetUserSegmentUseCase(segmentRepository, segmentProvider,
        dispatcherProvider)
  }
}
