/*
 * Builds HardwareTokenSfaViewModel from five providers. The factory keeps the providers rather
 * than their values. get resolves all five on every call and passes them to newInstance, which
 * calls the constructor with them in parameter order, so each get returns a new view model. create
 * is the static way to build the factory from providers.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa.hardwaretoken

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaValidator

public class HardwareTokenSfaViewModelFactory(
  private val errorMapper: Provider<GlobalErrorMapper>,
  private val getAuthenticateInitUseCase: Provider<AuthenticateInitUseCase>,
  private val getAuthenticateUseCase: Provider<AuthenticateUseCase>,
  private val getLocalLoginUseCase: Provider<LocalLoginUseCase>,
  private val sfaValidator: Provider<SfaValidator>,
) : Factory<HardwareTokenSfaViewModel> {
  /**
   * Calls Provider.get for each dependency on every invocation, so any scoping is left to the
   * providers.
   */
  public override fun `get`(): HardwareTokenSfaViewModel =
      newInstance(errorMapper.get(), getAuthenticateInitUseCase.get(),
      getAuthenticateUseCase.get(), getLocalLoginUseCase.get(),
      sfaValidator.get())

  public companion object {
    @JvmStatic
    public fun create(
      errorMapper: Provider<GlobalErrorMapper>,
      getAuthenticateInitUseCase: Provider<AuthenticateInitUseCase>,
      getAuthenticateUseCase: Provider<AuthenticateUseCase>,
      getLocalLoginUseCase: Provider<LocalLoginUseCase>,
      sfaValidator: Provider<SfaValidator>,
    ): HardwareTokenSfaViewModelFactory = HardwareTokenSfaViewModelFactory(errorMapper,
        getAuthenticateInitUseCase, getAuthenticateUseCase, getLocalLoginUseCase,
        sfaValidator)

    // Takes ready instances instead of providers, for callers that already hold the dependencies.
    @JvmStatic
    public fun newInstance(
      errorMapper: GlobalErrorMapper,
      getAuthenticateInitUseCase: AuthenticateInitUseCase,
      getAuthenticateUseCase: AuthenticateUseCase,
      getLocalLoginUseCase: LocalLoginUseCase,
      sfaValidator: SfaValidator,
    ): HardwareTokenSfaViewModel = HardwareTokenSfaViewModel(errorMapper,
        getAuthenticateInitUseCase, getAuthenticateUseCase, getLocalLoginUseCase, sfaValidator)
  }
}
