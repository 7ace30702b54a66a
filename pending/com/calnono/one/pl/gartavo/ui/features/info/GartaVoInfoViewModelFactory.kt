/*
 * Builds GartaVoInfoViewModel instances from eight injected providers. Construction only stores
 * the providers. Each get() call then asks every provider for an instance and passes them to
 * newViewModel, so dependencies are fetched when a view model is requested, not when the factory
 * is built. Whether repeated get() calls share dependency instances depends on how each provider
 * is scoped. The same eight-parameter order is repeated in the constructor, get(), create() and
 * newViewModel(), so adding or removing a dependency means editing all four in step.
 */
package com.calnono.one.pl.gartavo.ui.features.info

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoInfoUseCase
import com.calnono.one.pl.gartavo.domain.usecase.GetTKeyModelUseCase
import com.calnono.one.pl.gartavo.domain.usecase.RegisterDeviceUseCase
import com.calnono.one.pl.login.domain.usecase.CheckDeviceServerTimeOffsetUseCase
import com.calnono.one.pl.ui.util.BuildParams
import device.DeviceInfo
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider

/**
 * The imported aliases stand for dagger.internal.Factory and javax.inject.Provider. The Dagger
 * Factory is itself a Provider, so this class can be handed anywhere a Provider of the view model
 * is expected.
 */
class GartaVoInfoViewModelFactory(
    private val registerDeviceUseCaseProvider: InstanceProvider<RegisterDeviceUseCase>,
    private val getTKeyModelUseCaseProvider: InstanceProvider<GetTKeyModelUseCase>,
    private val gartaVoInfoUseCaseProvider: InstanceProvider<GartaVoInfoUseCase>,
    private val buildParamsProvider: InstanceProvider<BuildParams>,
    private val errorMapperProvider: InstanceProvider<GlobalErrorMapper>,
    private val deviceInfoManagerProvider: InstanceProvider<DeviceInfo>,
    private val checkDeviceServerTimeOffsetUseCaseProvider: InstanceProvider<CheckDeviceServerTimeOffsetUseCase>,
    private val safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
) : InstanceFactory<GartaVoInfoViewModel> {
    /**
     * The provider.get() calls run in argument order, from registerDeviceUseCase through
     * safeFlowUseCaseDelegate. If one of them throws, no view model is built and the exception
     * reaches the caller of get().
     */
    override fun get(): GartaVoInfoViewModel =
        newViewModel(
            registerDeviceUseCaseProvider.get(),
            getTKeyModelUseCaseProvider.get(),
            gartaVoInfoUseCaseProvider.get(),
            buildParamsProvider.get(),
            errorMapperProvider.get(),
            deviceInfoManagerProvider.get(),
            checkDeviceServerTimeOffsetUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
        )

    companion object {
        // Wraps the given providers in a new factory without calling any of them.
        @JvmStatic
        fun create(
            registerDeviceUseCaseProvider: InstanceProvider<RegisterDeviceUseCase>,
            getTKeyModelUseCaseProvider: InstanceProvider<GetTKeyModelUseCase>,
            gartaVoInfoUseCaseProvider: InstanceProvider<GartaVoInfoUseCase>,
            buildParamsProvider: InstanceProvider<BuildParams>,
            errorMapperProvider: InstanceProvider<GlobalErrorMapper>,
            deviceInfoManagerProvider: InstanceProvider<DeviceInfo>,
            checkDeviceServerTimeOffsetUseCaseProvider: InstanceProvider<CheckDeviceServerTimeOffsetUseCase>,
            safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
        ): GartaVoInfoViewModelFactory =
            GartaVoInfoViewModelFactory(
                registerDeviceUseCaseProvider,
                getTKeyModelUseCaseProvider,
                gartaVoInfoUseCaseProvider,
                buildParamsProvider,
                errorMapperProvider,
                deviceInfoManagerProvider,
                checkDeviceServerTimeOffsetUseCaseProvider,
                safeFlowUseCaseDelegateProvider,
            )

        // Builds a view model directly from ready instances with no providers involved, so this
        // path is usable on its own, for example to pass plain objects. The arguments go to the
        // GartaVoInfoViewModel constructor by position in the order listed.
        @JvmStatic
        fun newViewModel(
            registerDeviceUseCase: RegisterDeviceUseCase,
            getTKeyModelUseCase: GetTKeyModelUseCase,
            gartaVoInfoUseCase: GartaVoInfoUseCase,
            buildParams: BuildParams,
            errorMapper: GlobalErrorMapper,
            deviceInfoManager: DeviceInfo,
            checkDeviceServerTimeOffsetUseCase: CheckDeviceServerTimeOffsetUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): GartaVoInfoViewModel =
            GartaVoInfoViewModel(
                registerDeviceUseCase,
                getTKeyModelUseCase,
                gartaVoInfoUseCase,
                buildParams,
                errorMapper,
                deviceInfoManager,
                checkDeviceServerTimeOffsetUseCase,
                safeFlowUseCaseDelegate,
            )
    }
}
