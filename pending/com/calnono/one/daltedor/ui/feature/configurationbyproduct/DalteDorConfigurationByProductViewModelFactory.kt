/*
 * Builds DalteDorConfigurationByProductViewModel instances for dagger from seven providers. The
 * class keeps one provider for each constructor dependency. get() asks every provider for a value
 * and passes the results to newInstance, which calls the view model constructor. create wraps a
 * set of providers into a factory, and newInstance can also be called directly when the
 * dependencies are already at hand.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import com.calnono.one.daltedor.domain.usecase.GetAlertsCatalogByCustomerIdUseCase
import com.calnono.one.daltedor.domain.usecase.GetDalteDorHomeDataUseCase
import com.calnono.one.daltedor.domain.usecase.HasAlertsPendingUseCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.store.Store as SharedDataInterface

/**
 * Each field holds a provider rather than the dependency itself, so no dependency is resolved
 * until get() runs.
 */
internal class DalteDorConfigurationByProductViewModelFactory(
    private val sharedDataInterface: InstanceProvider<SharedDataInterface>,
    private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val getGlobalUserPrefsFlowUseCase: InstanceProvider<GetGlobalUserPrefsFlowUseCase>,
    private val getAlertsCatalogByCustomerIdUseCase: InstanceProvider<GetAlertsCatalogByCustomerIdUseCase>,
    private val getDalteDorHomeDataUseCase: InstanceProvider<GetDalteDorHomeDataUseCase>,
    private val getDalteDorShowEditedTagUseCase: InstanceProvider<HasAlertsPendingUseCase>,
    private val timeManager: InstanceProvider<TimeManager>
) : InstanceFactory<DalteDorConfigurationByProductViewModel> {

    companion object {
        /**
         * Returns a new factory that holds the given providers unchanged, without resolving any of
         * them.
         */
        @JvmStatic
        fun create(
            sharedDataInterface: InstanceProvider<SharedDataInterface>,
            safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
            getGlobalUserPrefsFlowUseCase: InstanceProvider<GetGlobalUserPrefsFlowUseCase>,
            getAlertsCatalogByCustomerIdUseCase: InstanceProvider<GetAlertsCatalogByCustomerIdUseCase>,
            getDalteDorHomeDataUseCase: InstanceProvider<GetDalteDorHomeDataUseCase>,
            getDalteDorShowEditedTagUseCase: InstanceProvider<HasAlertsPendingUseCase>,
            timeManager: InstanceProvider<TimeManager>
        ) = DalteDorConfigurationByProductViewModelFactory(
            sharedDataInterface,
            safeFlowUseCaseDelegate,
            getGlobalUserPrefsFlowUseCase,
            getAlertsCatalogByCustomerIdUseCase,
            getDalteDorHomeDataUseCase,
            getDalteDorShowEditedTagUseCase,
            timeManager
        )

        /**
         * Passes the seven dependencies by position to the view model constructor, so their order
         * here must match that constructor's parameter order.
         */
        @JvmStatic
        fun newInstance(
            sharedDataInterface: SharedDataInterface,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            getAlertsCatalogByCustomerIdUseCase: GetAlertsCatalogByCustomerIdUseCase,
            getDalteDorHomeDataUseCase: GetDalteDorHomeDataUseCase,
            getDalteDorShowEditedTagUseCase: HasAlertsPendingUseCase,
            timeManager: TimeManager
        ) = DalteDorConfigurationByProductViewModel(
            sharedDataInterface,
            safeFlowUseCaseDelegate,
            getGlobalUserPrefsFlowUseCase,
            getAlertsCatalogByCustomerIdUseCase,
            getDalteDorHomeDataUseCase,
            getDalteDorShowEditedTagUseCase,
            timeManager
        )
    }

    /**
     * On every call, this calls get() on each provider in declaration order and builds a new view
     * model from the results. Two calls therefore give two view model instances, even when the
     * providers hand back shared dependencies.
     */
    override fun get() = newInstance(
        sharedDataInterface.get(),
        safeFlowUseCaseDelegate.get(),
        getGlobalUserPrefsFlowUseCase.get(),
        getAlertsCatalogByCustomerIdUseCase.get(),
        getDalteDorHomeDataUseCase.get(),
        getDalteDorShowEditedTagUseCase.get(),
        timeManager.get()
    )
}
