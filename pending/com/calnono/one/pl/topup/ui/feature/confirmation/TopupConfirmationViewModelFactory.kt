/*
 * Builds a TopupConfirmationViewModel from five use-case providers that the constructor stores.
 * get() reads one value from each provider and hands them in order to newInstance, which calls the
 * view model constructor directly. create is a static way to build this factory from the same five
 * providers.
 */
package com.calnono.one.pl.topup.ui.feature.confirmation

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.ConfirmTopupUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchBluemediaAccountUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.topup.domain.usecase.MakeTopupUseCase
import dagger.internal.Factory
import javax.inject.Provider

public class TopupConfirmationViewModelFactory : Factory<TopupConfirmationViewModel> {
  /**
   * Every call resolves all five providers and returns a new view model. The arguments are
   * positional, so their order must match newInstance and the constructor.
   */
  override public fun get(): TopupConfirmationViewModel = newInstance(
      bluemediaAccountProvider.get(), mockStartTopupUseCaseProvider.get(),
      mockConfirmTopupUseCaseProvider.get(), fetchUsernameUseCaseProvider.get(),
      safeFlowUseCaseDelegateProvider.get())

  private val bluemediaAccountProvider: Provider<FetchBluemediaAccountUseCase>

  /**
   * Holds the provider passed to the constructor as makeTopupUseCase, so the field name and the
   * parameter name differ.
   */
  private val mockStartTopupUseCaseProvider: Provider<MakeTopupUseCase>

  /**
   * Holds the provider passed as confirmTopupUseCase. It is read third in get().
   */
  private val mockConfirmTopupUseCaseProvider: Provider<ConfirmTopupUseCase>

  private val fetchUsernameUseCaseProvider: Provider<FetchUsernameUseCase>

  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>

  public constructor(
    fetchBluemediaAccount: Provider<FetchBluemediaAccountUseCase>,
    makeTopupUseCase: Provider<MakeTopupUseCase>,
    confirmTopupUseCase: Provider<ConfirmTopupUseCase>,
    fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
    safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  ) {
    this.bluemediaAccountProvider = fetchBluemediaAccount
    this.mockStartTopupUseCaseProvider = makeTopupUseCase
    this.mockConfirmTopupUseCaseProvider = confirmTopupUseCase
    this.fetchUsernameUseCaseProvider = fetchUsernameUseCase
    this.safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate
  }

  public companion object {
    /**
     * Only wraps the providers in a new factory. Nothing is resolved until get() is called.
     */
    @JvmStatic
    public fun create(
      fetchBluemediaAccount: Provider<FetchBluemediaAccountUseCase>,
      makeTopupUseCase: Provider<MakeTopupUseCase>,
      confirmTopupUseCase: Provider<ConfirmTopupUseCase>,
      fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    ): TopupConfirmationViewModelFactory = TopupConfirmationViewModelFactory(fetchBluemediaAccount,
        makeTopupUseCase, confirmTopupUseCase, fetchUsernameUseCase,
        safeFlowUseCaseDelegate)

    /**
     * Takes resolved instances rather than providers, so callers that already hold the use cases
     * can build the view model without going through a factory.
     */
    @JvmStatic
    public fun newInstance(
      fetchBluemediaAccount: FetchBluemediaAccountUseCase,
      makeTopupUseCase: MakeTopupUseCase,
      confirmTopupUseCase: ConfirmTopupUseCase,
      fetchUsernameUseCase: FetchUsernameUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): TopupConfirmationViewModel = TopupConfirmationViewModel(fetchBluemediaAccount, makeTopupUseCase,
        confirmTopupUseCase, fetchUsernameUseCase, safeFlowUseCaseDelegate)
  }
}
