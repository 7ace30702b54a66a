/*
 * Builds MainScreenSectionsProvider for dependency injection. It holds a Provider for each of the
 * five dependencies and resolves them only when get() is called. get() passes the resolved values
 * to newInstance, so each call constructs a new MainScreenSectionsProvider. The companion's create
 * wraps providers into a factory, while newInstance takes dependencies that are already resolved.
 */
package com.calnono.one.pl.helpcenter.ui.feature.main

import channels.ChannelMapper
import com.calnono.one.pl.helpcenter.domain.usecase.CheckAuthSessionUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetZensaBexChannelsUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetZensaBexInfoUseCase
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider

public class MainScreenSectionsProvider_Factory(
    private val getZensaBexChannelsUseCaseProvider: Provider<GetZensaBexChannelsUseCase>,
    private val getZensaBexInfoUseCaseProvider: Provider<GetZensaBexInfoUseCase>,
    private val checkAuthSessionUseCaseProvider: Provider<CheckAuthSessionUseCase>,
    private val channelsMapperProvider: Provider<ChannelMapper>,
    private val staticAppConfigProvider: Provider<SettingsStore>,
) : Factory<MainScreenSectionsProvider> {
    /**
     * Every provider's get() runs on each call, so whether a dependency is shared or recreated is
     * decided by that provider, not by this factory.
     */
    public override fun `get`(): MainScreenSectionsProvider = newInstance(
        getZensaBexChannelsUseCaseProvider.`get`(),
        getZensaBexInfoUseCaseProvider.`get`(),
        checkAuthSessionUseCaseProvider.`get`(),
        channelsMapperProvider.`get`(),
        staticAppConfigProvider.`get`(),
    )

    public companion object {
        // @JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        public fun create(
            getZensaBexChannelsUseCase: Provider<GetZensaBexChannelsUseCase>,
            getZensaBexInfoUseCase: Provider<GetZensaBexInfoUseCase>,
            checkAuthSessionUseCase: Provider<CheckAuthSessionUseCase>,
            channelsMapper: Provider<ChannelMapper>,
            staticAppConfig: Provider<SettingsStore>,
        ): MainScreenSectionsProvider_Factory =
            MainScreenSectionsProvider_Factory(getZensaBexChannelsUseCase,
                getZensaBexInfoUseCase, checkAuthSessionUseCase, channelsMapper,
                staticAppConfig)

        // Arguments are passed by position, so their order must match the parameter order of
        // MainScreenSectionsProvider's constructor.
        @JvmStatic
        public fun newInstance(
            getZensaBexChannelsUseCase: GetZensaBexChannelsUseCase,
            getZensaBexInfoUseCase: GetZensaBexInfoUseCase,
            checkAuthSessionUseCase: CheckAuthSessionUseCase,
            channelsMapper: ChannelMapper,
            staticAppConfig: SettingsStore,
        ): MainScreenSectionsProvider =
            MainScreenSectionsProvider(getZensaBexChannelsUseCase,
                getZensaBexInfoUseCase, checkAuthSessionUseCase, channelsMapper,
                staticAppConfig)
    }
}
