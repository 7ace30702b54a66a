/*
 * Provides PreConfirmNoSepaAutoFxUseCase. Unlike the GartaZaRepository factories, it injects a
 * ScaRepository, held under the noSepaTransferRepository name, alongside a DispatcherProvider.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.ScaRepository

public class PreConfirmNoSepaAutoFxUseCase2(
  private val noSepaTransferRepositoryProvider: a_2<ScaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<PreConfirmNoSepaAutoFxUseCase> {

  /**
   * Resolves the ScaRepository and DispatcherProvider providers in that order and constructs a new
   * use case each time.
   */
  override fun get(): PreConfirmNoSepaAutoFxUseCase {
    return newInstance(noSepaTransferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      noSepaTransferRepositoryProvider: a_2<ScaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): PreConfirmNoSepaAutoFxUseCase2 {
      return PreConfirmNoSepaAutoFxUseCase2(noSepaTransferRepositoryProvider, dispatcherProvider)
    }

    /**
     * Takes concrete instances and forwards them in constructor order, so the ScaRepository must
     * come first.
     */
    @JvmStatic
    public fun newInstance(
      noSepaTransferRepository: ScaRepository,
      dispatcherProvider: DispatcherProvider,
    ): PreConfirmNoSepaAutoFxUseCase {
      return PreConfirmNoSepaAutoFxUseCase(noSepaTransferRepository, dispatcherProvider)
    }
  }
}
