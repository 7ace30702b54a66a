/*
 * Dagger factory for LimitsPreviewViewModel. Each instance holds seven providers. get() resolves
 * every provider and passes the results to createLimitsPreviewViewModel, which calls the
 * constructor with the same named arguments. newInstance only wraps the providers and resolves
 * nothing, so no dependency is fetched before the first get(). Every call to get() builds a new
 * view model and asks every provider again.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import app.config.SettingsStore
import app.limits.mapping.LimitsMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetLimitsUseCase
import com.calnono.one.pl.quadazo.domain.usecase.LoadZensaBexConfigUseCase
import dagger.internal.Factory
import javax.inject.Provider
import limits.errors.QuadaZoErrorMapper

/**
 * Some provider names differ from their types: limitsModelMapperProvider yields a LimitsMapper and
 * staticAppConfigProvider yields a SettingsStore.
 */
class LimitsPreviewViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getLimitsUseCaseProvider: Provider<GetLimitsUseCase>,
    private val getUserDataUseCaseProvider: Provider<GetUserDataUseCase>,
    private val loadZensaBexConfigUseCaseProvider: Provider<LoadZensaBexConfigUseCase>,
    private val limitsModelMapperProvider: Provider<LimitsMapper>,
    private val quadaZoErrorMapperProvider: Provider<QuadaZoErrorMapper>,
    private val staticAppConfigProvider: Provider<SettingsStore>,
): Factory<LimitsPreviewViewModel> {

    /**
     * Providers are read in the order of the constructor parameters, and a provider that throws
     * stops creation before any view model exists.
     */
    override fun get(): LimitsPreviewViewModel =
        createLimitsPreviewViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
            getLimitsUseCase = getLimitsUseCaseProvider.get(),
            getUserDataUseCase = getUserDataUseCaseProvider.get(),
            loadZensaBexConfigUseCase = loadZensaBexConfigUseCaseProvider.get(),
            limitsModelMapper = limitsModelMapperProvider.get(),
            quadaZoErrorMapper = quadaZoErrorMapperProvider.get(),
            staticAppConfig = staticAppConfigProvider.get(),
        )

    companion object {

        // Does the same as the constructor; @JvmStatic lets Java callers reach it as a static
        // method without going through the companion.
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            getLimitsUseCaseProvider: Provider<GetLimitsUseCase>,
            getUserDataUseCaseProvider: Provider<GetUserDataUseCase>,
            loadZensaBexConfigUseCaseProvider: Provider<LoadZensaBexConfigUseCase>,
            limitsModelMapperProvider: Provider<LimitsMapper>,
            quadaZoErrorMapperProvider: Provider<QuadaZoErrorMapper>,
            staticAppConfigProvider: Provider<SettingsStore>,
        ): LimitsPreviewViewModelFactory =
            LimitsPreviewViewModelFactory(
                safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider,
                getLimitsUseCaseProvider = getLimitsUseCaseProvider,
                getUserDataUseCaseProvider = getUserDataUseCaseProvider,
                loadZensaBexConfigUseCaseProvider = loadZensaBexConfigUseCaseProvider,
                limitsModelMapperProvider = limitsModelMapperProvider,
                quadaZoErrorMapperProvider = quadaZoErrorMapperProvider,
                staticAppConfigProvider = staticAppConfigProvider,
            )

        // Builds the view model directly from dependencies that are already resolved, skipping
        // providers entirely.
        @JvmStatic
        fun createLimitsPreviewViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getLimitsUseCase: GetLimitsUseCase,
            getUserDataUseCase: GetUserDataUseCase,
            loadZensaBexConfigUseCase: LoadZensaBexConfigUseCase,
            limitsModelMapper: LimitsMapper,
            quadaZoErrorMapper: QuadaZoErrorMapper,
            staticAppConfig: SettingsStore,
        ): LimitsPreviewViewModel =
            LimitsPreviewViewModel(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                getLimitsUseCase = getLimitsUseCase,
                getUserDataUseCase = getUserDataUseCase,
                loadZensaBexConfigUseCase = loadZensaBexConfigUseCase,
                limitsModelMapper = limitsModelMapper,
                quadaZoErrorMapper = quadaZoErrorMapper,
                staticAppConfig = staticAppConfig,
            )

    }

}
