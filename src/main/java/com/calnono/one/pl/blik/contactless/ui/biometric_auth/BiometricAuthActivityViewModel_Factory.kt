/*
 * Builds BiometricAuthActivityViewModel from a provider of its single dependency. get() creates a
 * new view model on each call and resolves the use case from the provider at that moment.
 */
package com.calnono.one.pl.blik.contactless.ui.biometric_auth

import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.ResetLastPaymentTimestampUseCase
import dagger.internal.Factory
import javax.inject.Provider

class BiometricAuthActivityViewModel_Factory(
  private val resetLastPaymentTimestampUseCase: Provider<ResetLastPaymentTimestampUseCase>,
) : Factory<BiometricAuthActivityViewModel> {
  public override fun `get`(): BiometricAuthActivityViewModel =
      newViewModel(resetLastPaymentTimestampUseCase.get())

  public companion object {
    // Only wraps the provider; no view model is created until get() is called.
    @JvmStatic
    public fun create(resetLastPaymentTimestampUseCase: Provider<ResetLastPaymentTimestampUseCase>):
        BiometricAuthActivityViewModel_Factory =
        BiometricAuthActivityViewModel_Factory(resetLastPaymentTimestampUseCase)

    // Creates the view model directly from a use case that is already resolved, without going
    // through a provider.
    @JvmStatic
    public fun newViewModel(resetLastPaymentTimestampUseCase: ResetLastPaymentTimestampUseCase):
        BiometricAuthActivityViewModel =
        BiometricAuthActivityViewModel(resetLastPaymentTimestampUseCase)
  }
}
