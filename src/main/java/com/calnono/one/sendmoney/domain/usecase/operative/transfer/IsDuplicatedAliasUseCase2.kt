/*
 * Constructs IsDuplicatedAliasUseCase from a SendMoneyGarvaRenRepository and a DispatcherProvider.
 * Both are read from providers only when get() is called and are then passed through newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

public class IsDuplicatedAliasUseCase2(
  private val sendMoneyRepositoryProvider: a_2<SendMoneyGarvaRenRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<IsDuplicatedAliasUseCase> {

  /**
   * Every call produces a new use case, and the repository provider is read before the dispatcher
   * provider.
   */
  override fun get(): IsDuplicatedAliasUseCase {
    return newInstance(sendMoneyRepositoryProvider.get(), dispatcherProvider.get())
  }

  public companion object {
    /**
     * Only captures the providers, so the factory it returns has not touched them yet.
     */
    @JvmStatic
    public fun create(
      sendMoneyRepositoryProvider: a_2<SendMoneyGarvaRenRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): IsDuplicatedAliasUseCase2 {
      return IsDuplicatedAliasUseCase2(sendMoneyRepositoryProvider, dispatcherProvider)
    }

    @JvmStatic
    public fun newInstance(
      sendMoneyRepository: SendMoneyGarvaRenRepository,
      dispatcherProvider: DispatcherProvider,
    ): IsDuplicatedAliasUseCase {
      return IsDuplicatedAliasUseCase(sendMoneyRepository, dispatcherProvider)
    }
  }
}
