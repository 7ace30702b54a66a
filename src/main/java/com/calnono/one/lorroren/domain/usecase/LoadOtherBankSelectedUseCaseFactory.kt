/*
 * Lets Dagger build LoadOtherBankSelectedUseCase from a GartaZaRepository and a dispatcher held
 * behind providers. get() resolves both and forwards them to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import gartaza.GartaZaRepository

public class LoadOtherBankSelectedUseCaseFactory(
  private val otherBankRepository: Provider<GartaZaRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<LoadOtherBankSelectedUseCase> {
  /**
   * The repository is resolved first here, mirroring the parameter order of the use case
   * constructor. Each call produces a distinct use case instance.
   */
  override fun `get`(): LoadOtherBankSelectedUseCase = newInstance(otherBankRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(otherBankRepository: Provider<GartaZaRepository>,
        dispatcherProvider: Provider<DispatcherProvider>): LoadOtherBankSelectedUseCaseFactory =
        LoadOtherBankSelectedUseCaseFactory(otherBankRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(otherBankRepository: GartaZaRepository,
        dispatcherProvider: DispatcherProvider): LoadOtherBankSelectedUseCase =
        LoadOtherBankSelectedUseCase(otherBankRepository, dispatcherProvider)
  }
}
