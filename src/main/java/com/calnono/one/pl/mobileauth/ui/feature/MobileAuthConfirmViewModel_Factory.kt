/*
 * Lets Dagger build MobileAuthConfirmViewModel from six dependencies: use cases, an error mapper
 * and a flow delegate. The factory keeps a Provider for each one. create only wraps the providers
 * and resolves nothing. get asks every provider for a value and passes the results, in the
 * constructor's parameter order, to newInstance, which calls the view model constructor.
 */
package com.calnono.one.pl.mobileauth.ui.feature

import annotations.MethodMarker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.mobileauth.domain.usecase.MobileAuthConfirmChallengeUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Arguments travel by position from get through newInstance to the constructor, so the six
 * providers must stay in the constructor's parameter order.
 */
class MobileAuthConfirmViewModel_Factory(
  private val confirmChallengeUseCase: Provider<MobileAuthConfirmChallengeUseCase>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
  private val getEncryptedTokenUseCase: Provider<GetEncryptedTokenUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val getIsBiometricsActiveUseCase: Provider<GetIsBiometricsActiveUseCase>,
  private val hasBiometricTokenUseCase: Provider<HasBiometricTokenUseCase>
) : Factory<MobileAuthConfirmViewModel> {
  /**
   * Each call builds a new view model and calls get on all six providers again; whether those
   * calls return shared or fresh objects depends on how each dependency is bound.
   */
  override fun `get`(): MobileAuthConfirmViewModel = newInstance(confirmChallengeUseCase.`get`(),
      globalErrorMapper.`get`(), getEncryptedTokenUseCase.`get`(),
      safeFlowUseCaseDelegate.`get`(), getIsBiometricsActiveUseCase.`get`(),
      hasBiometricTokenUseCase.`get`())

  companion object {
    @MethodMarker
    @JvmStatic
    fun create(
      confirmChallengeUseCase: Provider<MobileAuthConfirmChallengeUseCase>,
      globalErrorMapper: Provider<GlobalErrorMapper>,
      getEncryptedTokenUseCase: Provider<GetEncryptedTokenUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      getIsBiometricsActiveUseCase: Provider<GetIsBiometricsActiveUseCase>,
      hasBiometricTokenUseCase: Provider<HasBiometricTokenUseCase>,
    ): MobileAuthConfirmViewModel_Factory = MobileAuthConfirmViewModel_Factory(confirmChallengeUseCase,
        globalErrorMapper, getEncryptedTokenUseCase, safeFlowUseCaseDelegate,
        getIsBiometricsActiveUseCase, hasBiometricTokenUseCase)

    // Takes already resolved objects, so a view model can be built here without going through any
    // Provider.
    @MethodMarker
    fun newInstance(
      confirmChallengeUseCase: MobileAuthConfirmChallengeUseCase,
      globalErrorMapper: GlobalErrorMapper,
      getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
      hasBiometricTokenUseCase: HasBiometricTokenUseCase,
    ): MobileAuthConfirmViewModel = MobileAuthConfirmViewModel(confirmChallengeUseCase,
        globalErrorMapper, getEncryptedTokenUseCase, safeFlowUseCaseDelegate,
        getIsBiometricsActiveUseCase, hasBiometricTokenUseCase)
  }
}
