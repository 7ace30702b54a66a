/*
 * Builds SaveEditAlertInfoUseCase for dependency injection. get() resolves the bridge and
 * dispatcher providers on every call and passes the results to newInstance, so no instance is
 * cached here. create wraps the providers, and newInstance builds the use case directly from
 * values that are already resolved.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class SaveEditAlertInfoUseCaseFactory(
  private val dalteDorRepository: Provider<DalteDorBridge>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SaveEditAlertInfoUseCase> {
  /**
   * Each call creates a new use case from whatever the providers return at that moment.
   */
  public override fun `get`(): SaveEditAlertInfoUseCase =
      newInstance(dalteDorRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      dalteDorRepository: Provider<DalteDorBridge>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): SaveEditAlertInfoUseCaseFactory =
        SaveEditAlertInfoUseCaseFactory(dalteDorRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(dalteDorRepository: DalteDorBridge,
        dispatcherProvider: DispatcherProvider): SaveEditAlertInfoUseCase =
        SaveEditAlertInfoUseCase(dalteDorRepository, dispatcherProvider)
  }
}
