/*
 * Supplies ReloadOtpInternalTransferUseCase to dependency injection. The factory keeps a provider
 * for a SwitchesRepository, stored under an internal-transfer name, and a provider for a
 * DispatcherProvider. On each get it resolves both and passes them to newInstance. create only
 * builds the factory, so no dependency is resolved until get runs.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import switches2.SwitchesRepository

class ReloadOtpInternalTransferUseCaseFactory(
  internalTransferRepository: Provider<SwitchesRepository>,
  dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ReloadOtpInternalTransferUseCase> {
  private val internalTransferRepositoryProvider: Provider<SwitchesRepository> =
    internalTransferRepository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * The repository comes first and the dispatcher second; this order must match newInstance and
   * the use case constructor.
   */
  override fun get(): ReloadOtpInternalTransferUseCase {
    return newInstance(internalTransferRepositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      internalTransferRepository: Provider<SwitchesRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): ReloadOtpInternalTransferUseCaseFactory {
      return ReloadOtpInternalTransferUseCaseFactory(internalTransferRepository, dispatcherProvider)
    }

    /**
     * Direct construction path for callers that already hold both dependencies, with no providers
     * involved.
     */
    @JvmStatic
    fun newInstance(
      internalTransferRepository: SwitchesRepository,
      dispatcherProvider: DispatcherProvider,
    ): ReloadOtpInternalTransferUseCase {
      return ReloadOtpInternalTransferUseCase(internalTransferRepository, dispatcherProvider)
    }
  }
}
