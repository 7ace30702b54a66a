/*
 * Builds ZenveVelJallaRelViewModel from four providers for its use cases and flow delegate. get()
 * asks every provider for a value on each call and passes the results to newInstance, so each call
 * yields a new view model. create only wraps the providers, and newInstance calls the constructor
 * with the arguments in its order.
 */
package com.calnono.one.zenvevel.ui.feature.webview

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.zenvevel.domain.usecase.GetZenveVelHybridWebEngineSaveDataUseCase
import com.calnono.one.zenvevel.domain.usecase.GetZenveVelUseCase
import com.calnono.one.zenvevel.domain.usecase.SetZenveVelHybridWebEngineSaveDataUseCase
import javax.inject.Provider
import dagger.internal.Factory

public class ZenveVelJallaRelViewModel_Factory(
    private val getZenveVelJallaRelConfigUseCase: Provider<GetZenveVelUseCase>,
    private val setZenveVelHybridWebEngineSaveDataUseCase: Provider<SetZenveVelHybridWebEngineSaveDataUseCase>,
    private val getZenveVelHybridWebEngineSaveDataUseCase: Provider<GetZenveVelHybridWebEngineSaveDataUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<ZenveVelJallaRelViewModel> {
    /**
     * Providers are resolved here rather than at construction, so dependencies are fetched only
     * when a view model is requested.
     */
    public override fun `get`(): ZenveVelJallaRelViewModel =
        newInstance(getZenveVelJallaRelConfigUseCase.`get`(), setZenveVelHybridWebEngineSaveDataUseCase.`get`(),
            getZenveVelHybridWebEngineSaveDataUseCase.`get`(), safeFlowUseCaseDelegate.`get`())

    public companion object {
        // Static entry point that stores the providers unchanged; nothing is resolved until get()
        // runs.
        @JvmStatic
        public fun create(
            getZenveVelJallaRelConfigUseCase: Provider<GetZenveVelUseCase>,
            setZenveVelHybridWebEngineSaveDataUseCase: Provider<SetZenveVelHybridWebEngineSaveDataUseCase>,
            getZenveVelHybridWebEngineSaveDataUseCase: Provider<GetZenveVelHybridWebEngineSaveDataUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): ZenveVelJallaRelViewModel_Factory = ZenveVelJallaRelViewModel_Factory(
            getZenveVelJallaRelConfigUseCase, setZenveVelHybridWebEngineSaveDataUseCase,
            getZenveVelHybridWebEngineSaveDataUseCase, safeFlowUseCaseDelegate)

        // Builds the view model without providers; the argument order matches the constructor,
        // which takes the saved-data setter before the getter.
        @JvmStatic
        public fun newInstance(
            getZenveVelJallaRelConfigUseCase: GetZenveVelUseCase,
            setZenveVelHybridWebEngineSaveDataUseCase: SetZenveVelHybridWebEngineSaveDataUseCase,
            getZenveVelHybridWebEngineSaveDataUseCase: GetZenveVelHybridWebEngineSaveDataUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): ZenveVelJallaRelViewModel = ZenveVelJallaRelViewModel(getZenveVelJallaRelConfigUseCase,
            setZenveVelHybridWebEngineSaveDataUseCase, getZenveVelHybridWebEngineSaveDataUseCase,
            safeFlowUseCaseDelegate)
    }
}
