/*
 * Lets Dagger build the OTP view model. Providers for the use case, the safe-flow delegate and the
 * store are kept, and each get call asks them for fresh values and passes them to newInstance.
 * create wraps the providers in a factory. newInstance calls the internal constructor directly,
 * which lets generated code build the view model without going through the providers.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.otp

import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.ValidateOtpPayeeUseCase

internal class EditPayeeOneOtpViewModel_Factory(
  private val validateOtpNewFavoriteUseCase: Provider<ValidateOtpPayeeUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val sharedDataInterface: Provider<Store>,
) : Factory<EditPayeeOneOtpViewModel> {
  /**
   * The values come from the providers on each call, so scoping is up to the bindings.
   */
  public override fun `get`(): EditPayeeOneOtpViewModel = newInstance(validateOtpNewFavoriteUseCase.get(),
      safeFlowUseCaseDelegate.get(), sharedDataInterface.get())

  public companion object {
    @JvmStatic
    public fun create(
      validateOtpNewFavoriteUseCase: Provider<ValidateOtpPayeeUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      sharedDataInterface: Provider<Store>,
    ): EditPayeeOneOtpViewModel_Factory = EditPayeeOneOtpViewModel_Factory(
      validateOtpNewFavoriteUseCase, safeFlowUseCaseDelegate, sharedDataInterface)

    // Argument order must match the view model constructor: use case, delegate, store.
    @JvmStatic
    public fun newInstance(validateOtpNewFavoriteUseCase: ValidateOtpPayeeUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, sharedDataInterface: Store):
        EditPayeeOneOtpViewModel = EditPayeeOneOtpViewModel(validateOtpNewFavoriteUseCase,
        safeFlowUseCaseDelegate, sharedDataInterface)
  }
}
