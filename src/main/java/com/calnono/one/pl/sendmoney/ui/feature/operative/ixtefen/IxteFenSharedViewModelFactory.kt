/*
 * Builds IxteFenSharedViewModel from seven injected dependencies for Dagger. The constructor only
 * stores Providers, and nothing is resolved until get() runs. get() then asks every provider for a
 * value and passes the results through newInstance, which calls the view model constructor by
 * position. create wraps providers into a factory, while newInstance takes ready values, so a
 * caller that already holds the dependencies can skip providers.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusBankAccountsUseCase
import currency.format.CurrencyFormatOptions
import phone.format.PhoneNumberFormatter
import app.resources5.LocalizedStrings

/**
 * Hands its seven dependencies to IxteFenSharedViewModel in constructor order; adding or
 * reordering a constructor parameter means changing the fields, create and newInstance together.
 */
public class IxteFenSharedViewModelFactory(
  private val fetchZusBankAccountsUseCase: a_2<FetchZusBankAccountsUseCase>,
  private val stringLoader: a_2<LocalizedStrings>,
  private val timeManager: a_2<TimeManager>,
  private val coreConfig: a_2<CurrencyFormatOptions>,
  private val bankAccountFormatter: a_2<PhoneNumberFormatter>,
  private val accountCheckTrustExpiredUseCase: a_2<AccountCheckTrustExpiredUseCase>,
  private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
) : e_2<IxteFenSharedViewModel> {
  /**
   * Each call resolves all seven providers again and returns a new view model; whether
   * dependencies are shared between calls depends only on how each provider is scoped.
   */
  override fun `get`(): IxteFenSharedViewModel = newInstance(
      fetchZusBankAccountsUseCase.get(),
      stringLoader.get(),
      timeManager.get(),
      coreConfig.get(),
      bankAccountFormatter.get(),
      accountCheckTrustExpiredUseCase.get(),
      safeFlowUseCaseDelegate.get(),
  )

  public companion object {
    // Only stores the providers and asks none of them for a value, so a failing binding shows up
    // at get() instead of here.
    @JvmStatic
    public fun create(
      fetchZusBankAccountsUseCase: a_2<FetchZusBankAccountsUseCase>,
      stringLoader: a_2<LocalizedStrings>,
      timeManager: a_2<TimeManager>,
      coreConfig: a_2<CurrencyFormatOptions>,
      bankAccountFormatter: a_2<PhoneNumberFormatter>,
      accountCheckTrustExpiredUseCase: a_2<AccountCheckTrustExpiredUseCase>,
      safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    ): IxteFenSharedViewModelFactory = IxteFenSharedViewModelFactory(
      fetchZusBankAccountsUseCase, stringLoader, timeManager, coreConfig, bankAccountFormatter,
      accountCheckTrustExpiredUseCase, safeFlowUseCaseDelegate)

    // Arguments reach the constructor by position, so their order here must match the view model's
    // parameter list.
    @JvmStatic
    public fun newInstance(
      fetchZusBankAccountsUseCase: FetchZusBankAccountsUseCase,
      stringLoader: LocalizedStrings,
      timeManager: TimeManager,
      coreConfig: CurrencyFormatOptions,
      bankAccountFormatter: PhoneNumberFormatter,
      accountCheckTrustExpiredUseCase: AccountCheckTrustExpiredUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): IxteFenSharedViewModel = IxteFenSharedViewModel(fetchZusBankAccountsUseCase,
        stringLoader, timeManager, coreConfig, bankAccountFormatter, accountCheckTrustExpiredUseCase,
        safeFlowUseCaseDelegate)
  }
}
