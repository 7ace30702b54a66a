/*
 * Builds CyveRenSharedViewModel instances from seven dependency providers. get() asks every
 * provider for a value on each call, so each call yields a new view model. Whether those
 * dependencies are shared or fresh depends on each provider's own scoping. create only wraps
 * providers into a new factory. newInstance is the only place here that calls the view model
 * constructor.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.CandidateSelector
import com.calnono.one.pl.blik.domain.usecase.FetchBlikBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikInfoUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import phone.format.PhoneNumberFormatter
import app.resources5.LocalizedStrings

class CyveRenSharedViewModelFactory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val fetchBlikInfoUseCase: Provider<FetchBlikInfoUseCase>,
  private val fetchBlikBankAccountsUseCase: Provider<FetchBlikBankAccountsUseCase>,
  private val resolveBlikDefaultBankAccountUseCase: Provider<CandidateSelector>,
  private val stringLoader: Provider<LocalizedStrings>,
  private val coreConfig: Provider<CurrencyFormatOptions>,
  private val bankAccountFormatter: Provider<PhoneNumberFormatter>,
) : Factory<CyveRenSharedViewModel> {
  /**
   * Nothing is cached in this factory: every call fetches all seven dependencies again before
   * building.
   */
  override fun get(): CyveRenSharedViewModel = newInstance(
      safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
      fetchBlikInfoUseCase = fetchBlikInfoUseCase.get(),
      fetchBlikBankAccountsUseCase = fetchBlikBankAccountsUseCase.get(),
      resolveBlikDefaultBankAccountUseCase =
          resolveBlikDefaultBankAccountUseCase.get(),
      stringLoader = stringLoader.get(),
      coreConfig = coreConfig.get(),
      bankAccountFormatter = bankAccountFormatter.get()
      )

  companion object {
    // Stores the providers without calling them; no dependency is resolved until get() runs.
    @JvmStatic
    fun create(
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      fetchBlikInfoUseCase: Provider<FetchBlikInfoUseCase>,
      fetchBlikBankAccountsUseCase: Provider<FetchBlikBankAccountsUseCase>,
      resolveBlikDefaultBankAccountUseCase: Provider<CandidateSelector>,
      stringLoader: Provider<LocalizedStrings>,
      coreConfig: Provider<CurrencyFormatOptions>,
      bankAccountFormatter: Provider<PhoneNumberFormatter>,
    ): CyveRenSharedViewModelFactory = CyveRenSharedViewModelFactory(
      safeFlowUseCaseDelegate,
      fetchBlikInfoUseCase,
      fetchBlikBankAccountsUseCase,
      resolveBlikDefaultBankAccountUseCase,
      stringLoader,
      coreConfig,
      bankAccountFormatter
    )

    // Passes the dependencies by position, so their order must match the constructor's parameter
    // order. Every parameter has a distinct type, so a wrong order fails to compile rather than
    // silently mixing values up.
    @JvmStatic
    fun newInstance(
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      fetchBlikInfoUseCase: FetchBlikInfoUseCase,
      fetchBlikBankAccountsUseCase: FetchBlikBankAccountsUseCase,
      resolveBlikDefaultBankAccountUseCase: CandidateSelector,
      stringLoader: LocalizedStrings,
      coreConfig: CurrencyFormatOptions,
      bankAccountFormatter: PhoneNumberFormatter,
    ): CyveRenSharedViewModel = CyveRenSharedViewModel(
        safeFlowUseCaseDelegate,
        fetchBlikInfoUseCase,
        fetchBlikBankAccountsUseCase,
        resolveBlikDefaultBankAccountUseCase,
        stringLoader,
        coreConfig,
        bankAccountFormatter
    )
  }
}
