/*
 * Dagger factory for FetchScheduledTransfersUseCase, with one Provider each for the repository,
 * the time provider and the dispatcher provider. get resolves all three on every call and passes
 * them to newInstance. The companion's create only wraps the providers in a factory, and
 * newInstance calls the constructor with the same three values in the same order.
 */
package com.calnono.one.pl.scheduled.transfer.domain.usecase

import app.common.time.Timestamped
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import transfer.packages.repository.PackagesRepository

public  class FetchScheduledTransfersUseCaseFactory(
  private val melmeRenRepository: Provider<PackagesRepository>,
  private val timeProvider: Provider<Timestamped>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchScheduledTransfersUseCase> {
  /**
   * The resolving order here matches the parameter order of newInstance, which is repository, then
   * time provider, then dispatcher provider.
   */
  public override fun `get`(): FetchScheduledTransfersUseCase = newInstance(
      melmeRenRepository.get(), timeProvider.get(), dispatcherProvider.get()
      )

  public companion object {
    // Stores the providers and resolves none of them yet.
    @JvmStatic
    public fun create(
      melmeRenRepository: Provider<PackagesRepository>,
      timeProvider: Provider<Timestamped>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): FetchScheduledTransfersUseCaseFactory =
        FetchScheduledTransfersUseCaseFactory(melmeRenRepository,
        timeProvider, dispatcherProvider)

    // Builds the use case directly from values that are already resolved.
    @JvmStatic
    public fun newInstance(melmeRenRepository: PackagesRepository, timeProvider: Timestamped,
        dispatcherProvider: DispatcherProvider): FetchScheduledTransfersUseCase =
        FetchScheduledTransfersUseCase(melmeRenRepository, timeProvider, dispatcherProvider)
  }
}
