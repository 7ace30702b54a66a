/*
 * Builds HelpCenterMainViewModel instances for Dagger. The factory holds one Provider per
 * constructor dependency. On each get() it pulls a value from every provider and passes them to
 * newInstance, which calls the constructor in a fixed order. create wraps seven providers in a new
 * factory, and newInstance can be called directly when the dependencies are already resolved.
 * Whether get() receives fresh dependency objects or shared ones depends on the scope behind each
 * Provider, not on this class.
 */
package com.calnono.one.pl.helpcenter.ui.feature.main

import transfer.validation2.ValidityCheck
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.CheckStoredZensaBexSelectionUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetTalviTraCodeUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetUserMenuTypeUseCase
import app.resources5.LocalizedStrings

/**
 * The fields hold providers rather than values, so the dependencies are resolved at each get()
 * call, not when the factory is constructed.
 */
class HelpCenterMainViewModel_Factory(
    private val checkStoredZensaBexSelectionUseCase: javax.inject.Provider<CheckStoredZensaBexSelectionUseCase>,
    private val getUserMenuTypeUseCase: javax.inject.Provider<GetUserMenuTypeUseCase>,
    private val getTalviTraCodeUseCase: javax.inject.Provider<GetTalviTraCodeUseCase>,
    private val mainScreenSectionsProvider: javax.inject.Provider<MainScreenSectionsProvider>,
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val appBuildTypeProvider: javax.inject.Provider<ValidityCheck>
) : dagger.internal.Factory<HelpCenterMainViewModel> {
    /**
     * No result is cached: each call constructs a new view model from whatever the providers
     * return at that moment.
     */
    override fun `get`(): HelpCenterMainViewModel {
        // The named arguments pin each provider to its parameter. The stringLoader provider
        // supplies a LocalizedStrings, and appBuildTypeProvider supplies a ValidityCheck.
        return newInstance(checkStoredZensaBexSelectionUseCase =
        checkStoredZensaBexSelectionUseCase.get(), getUserMenuTypeUseCase =
        getUserMenuTypeUseCase.get(), getTalviTraCodeUseCase =
        getTalviTraCodeUseCase.get(), mainScreenSectionsProvider =
        mainScreenSectionsProvider.get(), stringLoader = stringLoader.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(), appBuildTypeProvider =
            appBuildTypeProvider.get())
    }

    companion object {
        /**
         * The arguments are positional, but all seven Provider types differ, so passing two of
         * them in the wrong order fails to compile instead of silently miswiring.
         */
        @JvmStatic
        fun create(
            checkStoredZensaBexSelectionUseCase: javax.inject.Provider<CheckStoredZensaBexSelectionUseCase>,
            getUserMenuTypeUseCase: javax.inject.Provider<GetUserMenuTypeUseCase>,
            getTalviTraCodeUseCase: javax.inject.Provider<GetTalviTraCodeUseCase>,
            mainScreenSectionsProvider: javax.inject.Provider<MainScreenSectionsProvider>,
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            appBuildTypeProvider: javax.inject.Provider<ValidityCheck>
        ): HelpCenterMainViewModel_Factory = HelpCenterMainViewModel_Factory(checkStoredZensaBexSelectionUseCase, getUserMenuTypeUseCase, getTalviTraCodeUseCase, mainScreenSectionsProvider, stringLoader, safeFlowUseCaseDelegate, appBuildTypeProvider)

        /**
         * Takes already-resolved values and calls the HelpCenterMainViewModel constructor with the
         * same seven arguments in the same order, so get() and any direct caller build the view
         * model identically.
         */
        @JvmStatic
        fun newInstance(
            checkStoredZensaBexSelectionUseCase: CheckStoredZensaBexSelectionUseCase,
            getUserMenuTypeUseCase: GetUserMenuTypeUseCase,
            getTalviTraCodeUseCase: GetTalviTraCodeUseCase,
            mainScreenSectionsProvider: MainScreenSectionsProvider,
            stringLoader: LocalizedStrings,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            appBuildTypeProvider: ValidityCheck
        ): HelpCenterMainViewModel = HelpCenterMainViewModel(checkStoredZensaBexSelectionUseCase, getUserMenuTypeUseCase, getTalviTraCodeUseCase, mainScreenSectionsProvider, stringLoader, safeFlowUseCaseDelegate, appBuildTypeProvider)
    }
}
