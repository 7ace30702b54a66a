/*
 * Provides ReloadOtpTransferUseCase via a Dagger Factory that stores a GartaZaRepository provider
 * and a DispatcherProvider provider and calls both when get() builds the use case.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.transfer.repository.GartaZaRepository

public class ReloadOtpTransferUseCase2(
  private val transferRepositoryProvider: a_2<GartaZaRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<ReloadOtpTransferUseCase> {

  /**
   * Each call constructs a new use case through newInstance, with the repository obtained before
   * the dispatcher provider.
   */
  override fun get(): ReloadOtpTransferUseCase {
    return newInstance(transferRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      transferRepositoryProvider: a_2<GartaZaRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): ReloadOtpTransferUseCase2 {
      return ReloadOtpTransferUseCase2(transferRepositoryProvider, dispatcherProvider)
    }

    /**
     * Constructs directly from ready instances, and get() uses this path as well.
     */
    @JvmStatic
    public fun newInstance(
      transferRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): ReloadOtpTransferUseCase {
      return ReloadOtpTransferUseCase(transferRepository, dispatcherProvider)
    }
  }
}
