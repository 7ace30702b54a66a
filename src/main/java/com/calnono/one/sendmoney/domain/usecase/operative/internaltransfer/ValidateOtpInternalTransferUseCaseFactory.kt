/*
 * Creates ValidateOtpInternalTransferUseCase objects from two injected providers, one for a
 * SwitchesRepository held under an internal-transfer name and one for a DispatcherProvider.
 * Resolution is deferred: providers are stored at construction and called only inside get, which
 * then delegates to the static newInstance that invokes the constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import switches2.SwitchesRepository

class ValidateOtpInternalTransferUseCaseFactory(
  internalTransferRepository: Provider<SwitchesRepository>,
  dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ValidateOtpInternalTransferUseCase> {
  private val internalTransferRepositoryProvider: Provider<SwitchesRepository> =
    internalTransferRepository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * Each invocation resolves both providers again and returns a distinct use case instance.
   */
  override fun get(): ValidateOtpInternalTransferUseCase {
    return newInstance(internalTransferRepositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      internalTransferRepository: Provider<SwitchesRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): ValidateOtpInternalTransferUseCaseFactory {
      return ValidateOtpInternalTransferUseCaseFactory(internalTransferRepository, dispatcherProvider)
    }

    /**
     * Both arguments are passed through unchanged, in the same order the use case constructor
     * declares them.
     */
    @JvmStatic
    fun newInstance(
      internalTransferRepository: SwitchesRepository,
      dispatcherProvider: DispatcherProvider,
    ): ValidateOtpInternalTransferUseCase {
      return ValidateOtpInternalTransferUseCase(internalTransferRepository, dispatcherProvider)
    }
  }
}
