/*
 * Dagger Factory for PreConfirmNoSepaTransferUseCase, fed by a ScaRepository provider and a
 * DispatcherProvider provider that are read in get() and passed to the constructor via
 * newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.ScaRepository

public class PreConfirmNoSepaTransferUseCase2(
  private val noSepaTransferRepositoryProvider: a_2<ScaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<PreConfirmNoSepaTransferUseCase> {

  /**
   * Nothing is cached, so repeated calls return distinct use case objects.
   */
  override fun get(): PreConfirmNoSepaTransferUseCase {
    return newInstance(noSepaTransferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    /**
     * Returns a factory around the given providers without resolving them, so dependency lookup
     * waits until get().
     */
    @JvmStatic
    public fun create(
      noSepaTransferRepositoryProvider: a_2<ScaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): PreConfirmNoSepaTransferUseCase2 {
      return PreConfirmNoSepaTransferUseCase2(noSepaTransferRepositoryProvider, dispatcherProvider)
    }

    @JvmStatic
    public fun newInstance(
      noSepaTransferRepository: ScaRepository,
      dispatcherProvider: DispatcherProvider,
    ): PreConfirmNoSepaTransferUseCase {
      return PreConfirmNoSepaTransferUseCase(noSepaTransferRepository, dispatcherProvider)
    }
  }
}
