/*
 * Dagger factory that builds a TopupPhoneViewModel from eight providers, one for each use case
 * plus the SafeFlowUseCaseDelegate. get resolves every provider and passes the results to
 * newInstance, which calls the view model constructor in a fixed positional order. create only
 * wraps the providers in a new factory.
 */
package com.calnono.one.pl.topup.ui.feature.topup

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.CheckPhoneUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchBankAccountsUseCase
import com.calnono.one.pl.topup.domain.usecase.FindContactByNumberUseCase
import com.calnono.one.pl.topup.domain.usecase.GetDefaultBankAccountUseCase
import com.calnono.one.pl.topup.domain.usecase.GetOperatorsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetSantanderContactsUseCase

/**
 * Property names differ from the provided types in two places:
 * resolveDefaultBankAccountUseCaseProvider supplies GetDefaultBankAccountUseCase, and
 * searchContactUseCaseProvider supplies FindContactByNumberUseCase.
 */
public class TopupPhoneViewModelFactory(
  private val fetchBankAccountsUseCaseProvider: a_2<FetchBankAccountsUseCase>,
  private val getOperatorsUseCaseProvider: a_2<GetOperatorsUseCase>,
  private val getSantanderContactsUseCaseProvider: a_2<GetSantanderContactsUseCase>,
  private val getPhoneContactsUseCaseProvider: a_2<GetPhoneContactsUseCase>,
  private val resolveDefaultBankAccountUseCaseProvider: a_2<GetDefaultBankAccountUseCase>,
  private val searchContactUseCaseProvider: a_2<FindContactByNumberUseCase>,
  private val checkPhoneUseCaseProvider: a_2<CheckPhoneUseCase>,
  private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
) : e_2<TopupPhoneViewModel> {
  /**
   * Each call asks every provider again, so whether use cases are shared between view models
   * depends on how the providers are bound, not on this factory.
   */
  override fun get(): TopupPhoneViewModel = newInstance(fetchBankAccountsUseCaseProvider.get(),
      getOperatorsUseCaseProvider.get(), getSantanderContactsUseCaseProvider.get(),
      getPhoneContactsUseCaseProvider.get(), resolveDefaultBankAccountUseCaseProvider.get(),
      searchContactUseCaseProvider.get(), checkPhoneUseCaseProvider.get(),
      safeFlowUseCaseDelegateProvider.get())

  public companion object {
    // No provider is resolved here; resolution waits until get is called on the returned factory.
    @JvmStatic
    public fun create(fetchBankAccountsUseCase: a_2<FetchBankAccountsUseCase>,
        getOperatorsUseCase: a_2<GetOperatorsUseCase>,
        getSantanderContactsUseCase: a_2<GetSantanderContactsUseCase>,
        getPhoneContactsUseCase: a_2<GetPhoneContactsUseCase>,
        resolveDefaultBankAccountUseCase: a_2<GetDefaultBankAccountUseCase>,
        searchContactUseCase: a_2<FindContactByNumberUseCase>,
        checkPhoneUseCase: a_2<CheckPhoneUseCase>,
        safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>): TopupPhoneViewModelFactory
        = TopupPhoneViewModelFactory(fetchBankAccountsUseCase, getOperatorsUseCase,
        getSantanderContactsUseCase, getPhoneContactsUseCase, resolveDefaultBankAccountUseCase,
        searchContactUseCase, checkPhoneUseCase, safeFlowUseCaseDelegate)

    // Arguments are positional and must match the TopupPhoneViewModel constructor order. Because
    // all eight parameter types differ, a swapped pair would not compile.
    @JvmStatic
    public fun newInstance(
      fetchBankAccountsUseCase: FetchBankAccountsUseCase,
      getOperatorsUseCase: GetOperatorsUseCase,
      getSantanderContactsUseCase: GetSantanderContactsUseCase,
      getPhoneContactsUseCase: GetPhoneContactsUseCase,
      resolveDefaultBankAccountUseCase: GetDefaultBankAccountUseCase,
      searchContactUseCase: FindContactByNumberUseCase,
      checkPhoneUseCase: CheckPhoneUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
    ): TopupPhoneViewModel = TopupPhoneViewModel(fetchBankAccountsUseCase, getOperatorsUseCase,
        getSantanderContactsUseCase, getPhoneContactsUseCase, resolveDefaultBankAccountUseCase,
        searchContactUseCase, checkPhoneUseCase, safeFlowUseCaseDelegate)
  }
}
