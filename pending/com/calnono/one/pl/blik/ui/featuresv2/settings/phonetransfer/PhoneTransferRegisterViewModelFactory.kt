/*
 * Builds PhoneTransferRegisterViewModel instances for Dagger from four providers of use cases and
 * a safe-flow delegate. The factory keeps only the providers, and each get() resolves them at that
 * moment and hands the results to newViewModel. newViewModel is the one place that calls the view
 * model constructor.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer

import javax.inject.Provider as InstanceProvider
import dagger.internal.Factory as InstanceFactory
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2.BlikFinalizeRegisterPhoneTransferUseCase
import com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2.BlikInitializeRegisterPhoneTransferUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate

/**
 * Each provider's binding decides whether its get() returns a new or a shared instance.
 */
public class PhoneTransferRegisterViewModelFactory(
    private val fetchBlikBankAccountsUseCase: InstanceProvider<FetchBlikBankAccountsUseCase>,
    private val blikInitializeRegisterPhoneTransferUseCase: InstanceProvider<BlikInitializeRegisterPhoneTransferUseCase>,
    private val blikFinalizeRegisterPhoneTransferUseCase: InstanceProvider<BlikFinalizeRegisterPhoneTransferUseCase>,
    private val safeFlowUseCaseDelegate: InstanceProvider<PolandSafeFlowUseCaseDelegate>,
) : InstanceFactory<PhoneTransferRegisterViewModel> {
  /**
   * Each call resolves all four providers once, in argument order, so a provider that throws stops
   * the call before any view model is made.
   */
  override fun `get`(): PhoneTransferRegisterViewModel =
      newViewModel(fetchBlikBankAccountsUseCase.get(), blikInitializeRegisterPhoneTransferUseCase.get(),
      blikFinalizeRegisterPhoneTransferUseCase.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    // @JvmStatic lets Java call create and newViewModel as static methods without going through
    // Companion.
    @JvmStatic
    public fun create(
      fetchBlikBankAccountsUseCase: InstanceProvider<FetchBlikBankAccountsUseCase>,
      blikInitializeRegisterPhoneTransferUseCase: InstanceProvider<BlikInitializeRegisterPhoneTransferUseCase>,
      blikFinalizeRegisterPhoneTransferUseCase: InstanceProvider<BlikFinalizeRegisterPhoneTransferUseCase>,
      safeFlowUseCaseDelegate: InstanceProvider<PolandSafeFlowUseCaseDelegate>,
    ): PhoneTransferRegisterViewModelFactory = PhoneTransferRegisterViewModelFactory(fetchBlikBankAccountsUseCase,
        blikInitializeRegisterPhoneTransferUseCase, blikFinalizeRegisterPhoneTransferUseCase,
        safeFlowUseCaseDelegate)

    // Callers that already hold the four dependencies can use this directly, and get() also goes
    // through it, so both routes build the view model the same way.
    @JvmStatic
    public fun newViewModel(fetchBlikBankAccountsUseCase: FetchBlikBankAccountsUseCase,
        blikInitializeRegisterPhoneTransferUseCase: BlikInitializeRegisterPhoneTransferUseCase,
        blikFinalizeRegisterPhoneTransferUseCase: BlikFinalizeRegisterPhoneTransferUseCase,
        safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate): PhoneTransferRegisterViewModel =
        PhoneTransferRegisterViewModel(fetchBlikBankAccountsUseCase,
        blikInitializeRegisterPhoneTransferUseCase, blikFinalizeRegisterPhoneTransferUseCase,
        safeFlowUseCaseDelegate)
  }
}
