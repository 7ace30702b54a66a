/*
 * Builds SplitPaymentSharedViewModel for Dagger from five providers. create only stores the
 * providers; each get() call resolves every provider again and passes the results to newInstance,
 * which calls the constructor directly. Whether two view models share a dependency therefore
 * depends on how each provider is scoped, not on this class. The provider order in create and the
 * argument order in newInstance must match the constructor's parameter order, since the types are
 * passed positionally.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchBankAccountsForSplitPaymentUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.GetVatAccountUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.SplitPaymentSelector
import currency.format.CurrencyFormatOptions

class SplitPaymentSharedViewModel_Factory(
  private val fetchBankAccountsUseCaseProvider: Provider<FetchBankAccountsForSplitPaymentUseCase>,
  private val getVatAccountUseCaseProvider: Provider<GetVatAccountUseCase>,
  private val resolveDefaultBankAccountUseCaseProvider: Provider<SplitPaymentSelector>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
  private val coreConfigProvider: Provider<CurrencyFormatOptions>
) : Factory<SplitPaymentSharedViewModel> {
  /**
   * Every call returns a new view model, so a single shared instance relies on the caller keeping
   * the first one, as an activity-scoped view-model store does.
   */
  override fun `get`(): SplitPaymentSharedViewModel = newInstance(fetchBankAccountsUseCaseProvider.get(),
      getVatAccountUseCaseProvider.get(), resolveDefaultBankAccountUseCaseProvider.get(),
      safeFlowUseCaseDelegateProvider.get(), coreConfigProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      fetchBankAccountsUseCaseProvider: Provider<FetchBankAccountsForSplitPaymentUseCase>,
      getVatAccountUseCaseProvider: Provider<GetVatAccountUseCase>,
      resolveDefaultBankAccountUseCaseProvider: Provider<SplitPaymentSelector>,
      safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
      coreConfigProvider: Provider<CurrencyFormatOptions>
    ): SplitPaymentSharedViewModel_Factory = SplitPaymentSharedViewModel_Factory(fetchBankAccountsUseCaseProvider,
        getVatAccountUseCaseProvider, resolveDefaultBankAccountUseCaseProvider,
        safeFlowUseCaseDelegateProvider, coreConfigProvider)

    @JvmStatic
    public fun newInstance(
      fetchBankAccountsUseCase: FetchBankAccountsForSplitPaymentUseCase,
      getVatAccountUseCase: GetVatAccountUseCase,
      resolveDefaultBankAccountUseCase: SplitPaymentSelector,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      coreConfig: CurrencyFormatOptions
    ): SplitPaymentSharedViewModel = SplitPaymentSharedViewModel(fetchBankAccountsUseCase,
        getVatAccountUseCase, resolveDefaultBankAccountUseCase, safeFlowUseCaseDelegate,
        coreConfig)
  }
}
