/*
 * Builds PersonalAreaAppInfoViewModel instances from seven javax.inject providers. The factory
 * stores the providers rather than their values. Calling get resolves each provider and passes the
 * results, in constructor order, to newInstance, which calls the view model constructor directly.
 * create only wraps the providers, so no dependency is resolved until get runs.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import dagger.internal.Factory as e_2
import app.config3.DeviceInfo
import app.images.IconIdProvider
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.appinfo.usecase.GetChangeLogUseCase
import com.calnono.one.personalarea.domain.appinfo.usecase.GetUpdateInfoAppUseCase
import javax.inject.Provider as a_2

/**
 * The seven provider fields appear in the same order as the view model constructor's parameters,
 * and get relies on that order.
 */
class PersonalAreaAppInfoViewModel_Factory(private val resourceProvider: a_2<IconIdProvider>, private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>, private val getChangeLogUseCase: a_2<GetChangeLogUseCase>, private val getUpdateInfoAppUseCase: a_2<GetUpdateInfoAppUseCase>, private val personalAreaAppInfoDecorator: a_2<PersonalAreaAppInfoDecorator>, private val deviceInfoManager: a_2<DeviceInfo>, private val loadingViewModelManager: a_2<LoadingViewModelManager>) : e_2<PersonalAreaAppInfoViewModel> {

  /**
   * Each call resolves every provider again, so whether two view models share a dependency depends
   * on how each provider is scoped.
   */
  override fun get(): PersonalAreaAppInfoViewModel = newInstance(resourceProvider.get(), safeFlowUseCaseDelegate.get(),
      getChangeLogUseCase.get(), getUpdateInfoAppUseCase.get(), personalAreaAppInfoDecorator.get(),
      deviceInfoManager.get(), loadingViewModelManager.get())

  public companion object {
    @JvmStatic
    public fun create(resourceProvider: a_2<IconIdProvider>,
        safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
        getChangeLogUseCase: a_2<GetChangeLogUseCase>,
        getUpdateInfoAppUseCase: a_2<GetUpdateInfoAppUseCase>,
        personalAreaAppInfoDecorator: a_2<PersonalAreaAppInfoDecorator>,
        deviceInfoManager: a_2<DeviceInfo>, loadingViewModelManager: a_2<LoadingViewModelManager>):
        PersonalAreaAppInfoViewModel_Factory = PersonalAreaAppInfoViewModel_Factory(resourceProvider,
        safeFlowUseCaseDelegate, getChangeLogUseCase, getUpdateInfoAppUseCase, personalAreaAppInfoDecorator,
        deviceInfoManager, loadingViewModelManager)

    @JvmStatic
    public fun newInstance(resourceProvider: IconIdProvider,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, getChangeLogUseCase: GetChangeLogUseCase,
        getUpdateInfoAppUseCase: GetUpdateInfoAppUseCase,
        personalAreaAppInfoDecorator: PersonalAreaAppInfoDecorator, deviceInfoManager: DeviceInfo,
        loadingViewModelManager: LoadingViewModelManager): PersonalAreaAppInfoViewModel =
        PersonalAreaAppInfoViewModel(resourceProvider, safeFlowUseCaseDelegate, getChangeLogUseCase,
        getUpdateInfoAppUseCase, personalAreaAppInfoDecorator, deviceInfoManager, loadingViewModelManager)
  }
}
