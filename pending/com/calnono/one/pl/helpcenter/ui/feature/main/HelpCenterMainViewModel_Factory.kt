package com.calnono.one.pl.helpcenter.ui.feature.main

import transfer.validation2.ValidityCheck
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.CheckStoredZensaBexSelectionUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetTalviTraCodeUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetUserMenuTypeUseCase
import app.resources5.LocalizedStrings

/**
 * Holds a provider for each dependency instead of the dependency itself. Nothing is resolved until
 * get() is called.
 */
class HelpCenterMainViewModel_Factory(
    private val checkStoredZensaBexSelectionUseCase: L20.a_2<CheckStoredZensaBexSelectionUseCase>,
    private val getUserMenuTypeUseCase: L20.a_2<GetUserMenuTypeUseCase>,
    private val getTalviTraCodeUseCase: L20.a_2<GetTalviTraCodeUseCase>,
    private val mainScreenSectionsProvider: L20.a_2<MainScreenSectionsProvider>,
    private val stringLoader: L20.a_2<LocalizedStrings>,
    private val safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
    private val appBuildTypeProvider: L20.a_2<ValidityCheck>
) : aW.e_2<HelpCenterMainViewModel> {
    override fun `get`(): HelpCenterMainViewModel {
        // Every call resolves each provider at that moment and constructs a new
        // HelpCenterMainViewModel. Two calls therefore never return the same view model.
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
         * Only wraps the seven providers. No use case or view model is created here.
         */
        @JvmStatic
        fun create(
            checkStoredZensaBexSelectionUseCase: L20.a_2<CheckStoredZensaBexSelectionUseCase>,
            getUserMenuTypeUseCase: L20.a_2<GetUserMenuTypeUseCase>,
            getTalviTraCodeUseCase: L20.a_2<GetTalviTraCodeUseCase>,
            mainScreenSectionsProvider: L20.a_2<MainScreenSectionsProvider>,
            stringLoader: L20.a_2<LocalizedStrings>,
            safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
            appBuildTypeProvider: L20.a_2<ValidityCheck>
        ): HelpCenterMainViewModel_Factory = HelpCenterMainViewModel_Factory(checkStoredZensaBexSelectionUseCase, getUserMenuTypeUseCase, getTalviTraCodeUseCase, mainScreenSectionsProvider, stringLoader, safeFlowUseCaseDelegate, appBuildTypeProvider)

        /**
         * Builds the view model from already-resolved dependencies. Arguments are passed
         * positionally, in the order of the HelpCenterMainViewModel constructor.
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
