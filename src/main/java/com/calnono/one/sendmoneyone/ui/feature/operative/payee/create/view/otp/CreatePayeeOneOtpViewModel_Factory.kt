/*
 * Builds CreatePayeeOneOtpViewModel for dependency injection. The factory holds one Provider per
 * constructor argument, and on each get it pulls a value from every provider and passes them to
 * newInstance. create only wraps the providers into a factory, while newInstance calls the
 * constructor directly, with the arguments in the same order as the view model's constructor.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.otp

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.ValidateOtpPayeesUseCase
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

public class CreatePayeeOneOtpViewModel_Factory(
  private val validateOtpNewFavoriteUseCase: Provider<ValidateOtpPayeesUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val sharedDataInterface: Provider<Store>,
) : Factory<CreatePayeeOneOtpViewModel> {
  /**
   * Providers are read on every call, so each get builds a new view model, while whether its
   * dependencies are shared depends on how the providers are scoped.
   */
  public override fun `get`(): CreatePayeeOneOtpViewModel = newInstance(
      validateOtpNewFavoriteUseCase.get(), safeFlowUseCaseDelegate.get(),
      sharedDataInterface.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      validateOtpNewFavoriteUseCase: Provider<ValidateOtpPayeesUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      sharedDataInterface: Provider<Store>,
    ): CreatePayeeOneOtpViewModel_Factory = CreatePayeeOneOtpViewModel_Factory(validateOtpNewFavoriteUseCase,
        safeFlowUseCaseDelegate, sharedDataInterface)

    @MethodMarker
    public fun newInstance(
      validateOtpNewFavoriteUseCase: ValidateOtpPayeesUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      sharedDataInterface: Store,
    ): CreatePayeeOneOtpViewModel = CreatePayeeOneOtpViewModel(validateOtpNewFavoriteUseCase,
        safeFlowUseCaseDelegate, sharedDataInterface)
  }
}
