/*
 * Builds BasePgViewModel instances from four Providers. get() pulls a value from each provider on
 * every call and passes them to newInstance, so each call constructs a new view model. create()
 * only wraps the providers, while newInstance takes the dependencies directly, for callers that
 * already hold them.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import annotations.MethodMarker
import app.dependencies.UseCaseProvider
import com.calnono.one.allshortcuts.domain.navigation.usecase.GetShortcutsCategorizedUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import es.landatec.apps.domain.use_cases.UseCaseFactory
import dagger.internal.Factory
import javax.inject.Provider

class BasePgViewModelFactory(
    private val provider: Provider<UseCaseProvider>,
    private val legacyProvider: Provider<UseCaseFactory>,
    private val getShortcutsCategorizedUseCase: Provider<GetShortcutsCategorizedUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<BasePgViewModel> {

    /**
     * The argument order must match BasePgViewModel's constructor: use case provider, legacy use
     * case factory, shortcuts use case, then flow delegate.
     */
    override fun get(): BasePgViewModel =
        newInstance(
            provider.get(),
            legacyProvider.get(),
            getShortcutsCategorizedUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            provider: Provider<UseCaseProvider>,
            legacyProvider: Provider<UseCaseFactory>,
            getShortcutsCategorizedUseCase: Provider<GetShortcutsCategorizedUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): BasePgViewModelFactory =
            BasePgViewModelFactory(
                provider,
                legacyProvider,
                getShortcutsCategorizedUseCase,
                safeFlowUseCaseDelegate
            )

        // Bypasses the providers entirely. Each call returns a new BasePgViewModel built from
        // exactly the given instances.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            provider: UseCaseProvider,
            legacyProvider: UseCaseFactory,
            getShortcutsCategorizedUseCase: GetShortcutsCategorizedUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): BasePgViewModel =
            BasePgViewModel(
                provider,
                legacyProvider,
                getShortcutsCategorizedUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
