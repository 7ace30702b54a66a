/*
 * Builds SwitchesOneSignatureOtpViewModel instances for Dagger by holding one Provider for each of
 * the view model's six dependencies. Calling get() asks every provider for a value at that moment
 * and hands the results to newInstance, so each call yields a fresh view model wired with whatever
 * instances the providers return then. The static create wraps a set of providers into a factory.
 * The static newInstance builds the view model directly from resolved dependencies, without going
 * through providers.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature

import dagger.internal.Factory
import javax.inject.Provider
import sendmoney.switches2.SwitchesOneOperations
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ReloadOtpInternalTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ValidateOtpInternalTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ValidateSignatureInternalTransferUseCase

internal class SwitchesOneSignatureOtpViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val validateOtpInternalTransferUseCase: Provider<ValidateOtpInternalTransferUseCase>,
    private val validateSignatureInternalTransferUseCase: Provider<ValidateSignatureInternalTransferUseCase>,
    private val reloadOtpInternalTransferUseCase: Provider<ReloadOtpInternalTransferUseCase>,
    private val requestProvider: Provider<SwitchesOneOperations>
) : Factory<SwitchesOneSignatureOtpViewModel> {
  /**
   * Providers are resolved on each call, not when the factory is built, so scoping is decided by
   * the providers themselves. Arguments are positional and follow the view model constructor's
   * order, which must also be mirrored in newInstance.
   */
  public override fun `get`(): SwitchesOneSignatureOtpViewModel = newInstance(
      safeFlowUseCaseDelegate.`get`(),
      sharedDataInterface.`get`(),
      validateOtpInternalTransferUseCase.`get`(),
      validateSignatureInternalTransferUseCase.`get`(),
      reloadOtpInternalTransferUseCase.`get`(),
      requestProvider.`get`(),
    )

  public companion object {
    // @JvmStatic exposes create as a real static method, so Java callers can use it without going
    // through the Companion instance.
    @JvmStatic
    public fun create(
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      sharedDataInterface: Provider<Store>,
      validateOtpInternalTransferUseCase: Provider<ValidateOtpInternalTransferUseCase>,
      validateSignatureInternalTransferUseCase: Provider<ValidateSignatureInternalTransferUseCase>,
      reloadOtpInternalTransferUseCase: Provider<ReloadOtpInternalTransferUseCase>,
      requestProvider: Provider<SwitchesOneOperations>,
    ): SwitchesOneSignatureOtpViewModelFactory = SwitchesOneSignatureOtpViewModelFactory(
        safeFlowUseCaseDelegate,
        sharedDataInterface,
        validateOtpInternalTransferUseCase,
        validateSignatureInternalTransferUseCase,
        reloadOtpInternalTransferUseCase,
        requestProvider,
      )

    // This is the only place in the factory that calls the view model constructor; get() delegates
    // here, so a change to the constructor needs an update in just this spot and its argument
    // list.
    @JvmStatic
    public fun newInstance(
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      sharedDataInterface: Store,
      validateOtpInternalTransferUseCase: ValidateOtpInternalTransferUseCase,
      validateSignatureInternalTransferUseCase: ValidateSignatureInternalTransferUseCase,
      reloadOtpInternalTransferUseCase: ReloadOtpInternalTransferUseCase,
      requestProvider: SwitchesOneOperations,
    ): SwitchesOneSignatureOtpViewModel = SwitchesOneSignatureOtpViewModel(
        safeFlowUseCaseDelegate,
        sharedDataInterface,
        validateOtpInternalTransferUseCase,
        validateSignatureInternalTransferUseCase,
        reloadOtpInternalTransferUseCase,
        requestProvider,
      )
  }
}
