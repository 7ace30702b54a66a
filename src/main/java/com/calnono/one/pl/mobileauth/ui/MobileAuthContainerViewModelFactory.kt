/*
 * Builds MobileAuthContainerViewModel instances for a dependency injection graph. The factory
 * keeps one Provider per constructor argument, and each get() pulls a value from every provider
 * and passes the values in constructor order to newInstance. create wraps a set of providers into
 * the factory, while newInstance builds the view model straight from resolved values, so both
 * paths share the same argument order.
 */
package com.calnono.one.pl.mobileauth.ui

import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetDeviceInfoBeforeLoginUseCase
import com.calnono.one.pl.login.domain.usecase.GetPendingChallengeUseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.mobileauth.domain.usecase.GetUserIdUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Parameter order must match the view model constructor, because the providers are passed on by
 * position. The access-type provider is typed GetAccessTypeUseCase despite its longer name.
 */
public class MobileAuthContainerViewModelFactory(
  private val getPendingChallengeUseCase: Provider<GetPendingChallengeUseCase>,
  private val getUserIdUseCase: Provider<GetUserIdUseCase>,
  private val getDeviceInfoBeforeLoginUseCase: Provider<GetDeviceInfoBeforeLoginUseCase>,
  private val localGartaVoInfoUseCase: Provider<LocalGartaVoInfoUseCase>,
  private val getPolandMobileAuthAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val errorMapper: Provider<GlobalErrorMapper>,
) : Factory<MobileAuthContainerViewModel> {
  /**
   * Every provider is called on each invocation and nothing is cached here, so whether a
   * dependency is new or shared depends on that provider's own scope.
   */
  public override fun `get`(): MobileAuthContainerViewModel = newInstance(
    getPendingChallengeUseCase.`get`(),
    getUserIdUseCase.`get`(),
    getDeviceInfoBeforeLoginUseCase.`get`(),
    localGartaVoInfoUseCase.`get`(),
    getPolandMobileAuthAccessTypeUseCase.`get`(),
    safeFlowUseCaseDelegate.`get`(),
    errorMapper.`get`(),
  )

  public companion object {
    @JvmStatic
    public fun create(
      getPendingChallengeUseCase: Provider<GetPendingChallengeUseCase>,
      getUserIdUseCase: Provider<GetUserIdUseCase>,
      getDeviceInfoBeforeLoginUseCase: Provider<GetDeviceInfoBeforeLoginUseCase>,
      localGartaVoInfoUseCase: Provider<LocalGartaVoInfoUseCase>,
      getPolandMobileAuthAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      errorMapper: Provider<GlobalErrorMapper>,
    ): MobileAuthContainerViewModelFactory = MobileAuthContainerViewModelFactory(
      getPendingChallengeUseCase,
      getUserIdUseCase,
      getDeviceInfoBeforeLoginUseCase,
      localGartaVoInfoUseCase,
      getPolandMobileAuthAccessTypeUseCase,
      safeFlowUseCaseDelegate,
      errorMapper,
    )

    // Takes already-resolved dependencies, so get() and any direct caller construct the view model
    // in the same way.
    @JvmStatic
    public fun newInstance(
      getPendingChallengeUseCase: GetPendingChallengeUseCase,
      getUserIdUseCase: GetUserIdUseCase,
      getDeviceInfoBeforeLoginUseCase: GetDeviceInfoBeforeLoginUseCase,
      localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
      getPolandMobileAuthAccessTypeUseCase: GetAccessTypeUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      errorMapper: GlobalErrorMapper,
    ): MobileAuthContainerViewModel = MobileAuthContainerViewModel(
      getPendingChallengeUseCase,
      getUserIdUseCase,
      getDeviceInfoBeforeLoginUseCase,
      localGartaVoInfoUseCase,
      getPolandMobileAuthAccessTypeUseCase,
      safeFlowUseCaseDelegate,
      errorMapper,
    )
  }
}
