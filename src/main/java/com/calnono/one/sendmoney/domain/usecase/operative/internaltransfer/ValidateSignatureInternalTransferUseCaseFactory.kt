/*
 * Supplies ValidateSignatureInternalTransferUseCase to dependency injection. It keeps a provider
 * for a SwitchesRepository, under the plural internalTransfers name, and a provider for a
 * DispatcherProvider. get resolves both on demand and forwards them to newInstance. create builds
 * the factory from providers without resolving them.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import switches2.SwitchesRepository

class ValidateSignatureInternalTransferUseCaseFactory(
  internalTransfersRepository: Provider<SwitchesRepository>,
  dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ValidateSignatureInternalTransferUseCase> {
  /**
   * Held as a Provider rather than a resolved repository so that resolution waits until get is
   * called.
   */
  private val internalTransfersRepositoryProvider: Provider<SwitchesRepository> =
    internalTransfersRepository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * Every call constructs a new use case; repeated calls do not return the same object.
   */
  override fun get(): ValidateSignatureInternalTransferUseCase {
    return newInstance(internalTransfersRepositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      internalTransfersRepository: Provider<SwitchesRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): ValidateSignatureInternalTransferUseCaseFactory {
      return ValidateSignatureInternalTransferUseCaseFactory(internalTransfersRepository, dispatcherProvider)
    }

    /**
     * The one place in this factory that calls the use case constructor, reached both from get and
     * from static callers.
     */
    @JvmStatic
    fun newInstance(
      internalTransfersRepository: SwitchesRepository,
      dispatcherProvider: DispatcherProvider,
    ): ValidateSignatureInternalTransferUseCase {
      return ValidateSignatureInternalTransferUseCase(internalTransfersRepository, dispatcherProvider)
    }
  }
}
