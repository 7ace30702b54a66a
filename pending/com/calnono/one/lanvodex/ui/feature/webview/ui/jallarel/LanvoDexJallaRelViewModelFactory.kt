/*
 * Supplies LanvoDexJallaRelViewModel for dependency injection. The factory holds five providers.
 * Each get() asks every provider for its instance and passes the five results, in the same order,
 * to createViewModel, which calls the view model constructor. create only wraps the providers in a
 * new factory without resolving them, so no dependency is obtained until get() runs. The provider
 * references, fixed at construction, are the only state the factory keeps.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.usecase.GetRTOHybridWebEngineSaveDataUseCase
import com.calnono.one.lanvodex.domain.usecase.RealTimeOfferWebViewConfigUseCase
import com.calnono.one.lanvodex.domain.usecase.SetRTOHybridWebEngineSaveDataUseCase
import store.StoreInterface

/**
 * Builds LanvoDexJallaRelViewModel from five wrapped dependencies, unwrapping each one
 * only when a view model is requested.
 */
class LanvoDexJallaRelViewModelFactory(
    private val rtoWebViewConfigUseCase: javax.inject.Provider<RealTimeOfferWebViewConfigUseCase>,
    private val setRTOHybridWebEngineSaveDataUseCase: javax.inject.Provider<SetRTOHybridWebEngineSaveDataUseCase>,
    private val getRTOHybridWebEngineSaveDataUseCase: javax.inject.Provider<GetRTOHybridWebEngineSaveDataUseCase>,
    private val sharedDataInterface: javax.inject.Provider<StoreInterface>,
    private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>
) : dagger.internal.Factory<LanvoDexJallaRelViewModel> {

    /**
     * Resolves the providers in constructor-parameter order on every call, so an exception from
     * any provider stops construction before the view model exists. A new view model object is
     * returned each time.
     */
    override fun get(): LanvoDexJallaRelViewModel {
        return createViewModel(
            rtoWebViewConfigUseCase.get(),
            setRTOHybridWebEngineSaveDataUseCase.get(),
            getRTOHybridWebEngineSaveDataUseCase.get(),
            sharedDataInterface.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            rtoWebViewConfigUseCase: javax.inject.Provider<RealTimeOfferWebViewConfigUseCase>,
            setRTOHybridWebEngineSaveDataUseCase: javax.inject.Provider<SetRTOHybridWebEngineSaveDataUseCase>,
            getRTOHybridWebEngineSaveDataUseCase: javax.inject.Provider<GetRTOHybridWebEngineSaveDataUseCase>,
            sharedDataInterface: javax.inject.Provider<StoreInterface>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>
        ): LanvoDexJallaRelViewModelFactory {
            // Providers are stored as given, and none is resolved here.
            return LanvoDexJallaRelViewModelFactory(
                rtoWebViewConfigUseCase,
                setRTOHybridWebEngineSaveDataUseCase,
                getRTOHybridWebEngineSaveDataUseCase,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * A plain constructor call with no caching. get() uses it, and it can also be called
         * directly with dependencies that are already resolved.
         */
        fun createViewModel(
            rtoWebViewConfigUseCase: RealTimeOfferWebViewConfigUseCase,
            setRTOHybridWebEngineSaveDataUseCase: SetRTOHybridWebEngineSaveDataUseCase,
            getRTOHybridWebEngineSaveDataUseCase: GetRTOHybridWebEngineSaveDataUseCase,
            sharedDataInterface: StoreInterface,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): LanvoDexJallaRelViewModel {
            return LanvoDexJallaRelViewModel(
                rtoWebViewConfigUseCase,
                setRTOHybridWebEngineSaveDataUseCase,
                getRTOHybridWebEngineSaveDataUseCase,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
        }
    }
}
