/*
 * Builds DalteDorConfigurationByPackageViewModel instances from providers of its two dependencies.
 */
package com.calnono.one.daltedor.ui.feature.configurationbypackage

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

class DalteDorConfigurationByPackageViewModelFactory(
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<DalteDorConfigurationByPackageViewModel> {

    /**
     * Both providers are called on every get, so each call yields a new view model built from
     * whatever each provider returns at that moment.
     */
    override fun get(): DalteDorConfigurationByPackageViewModel =
        newInstance(sharedDataInterface.get(), safeFlowUseCaseDelegate.get())

    companion object {
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): DalteDorConfigurationByPackageViewModelFactory =
            DalteDorConfigurationByPackageViewModelFactory(sharedDataInterface, safeFlowUseCaseDelegate)

        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): DalteDorConfigurationByPackageViewModel =
            DalteDorConfigurationByPackageViewModel(sharedDataInterface, safeFlowUseCaseDelegate)
    }
}
