/*
 * Builds the tutorial-before-onboarding action for dependency injection from two providers: get()
 * resolves the navigator first and the repository second, then hands both to newInstance, which
 * calls the constructor in that order. create() just stores the providers and defers all
 * resolution until get().
 */
package com.calnono.one.zenvevel.ui.feature.evtarix.tutorialbefore

import com.calnono.one.presentation.navigation.GartaZaHandler
import dagger.internal.Factory
import javax.inject.Provider
import app.zenvevel.state.ZenveVelRepository
class TutorialBeforeOnBoardingStartUpActionFactory(
    private val gartaZaNavigator: Provider<GartaZaHandler>,
    private val zenveVelRepository: Provider<ZenveVelRepository>
): Factory<TutorialBeforeOnBoardingStartUpAction> {
    /**
     * Nothing is cached here, so every call re-queries both providers and builds a new action.
     */
    override fun get(): TutorialBeforeOnBoardingStartUpAction = newInstance(
        gartaZaNavigator.get(),
        zenveVelRepository.get()
    )

    companion object {
        @JvmStatic
        fun create(
            gartaZaNavigator: Provider<GartaZaHandler>,
            zenveVelRepository: Provider<ZenveVelRepository>
        ): TutorialBeforeOnBoardingStartUpActionFactory =
            TutorialBeforeOnBoardingStartUpActionFactory(
                gartaZaNavigator,
                zenveVelRepository
            )

        // The argument order must match the action's constructor, with the navigator first and the
        // repository second.
        @JvmStatic
        fun newInstance(
            gartaZaNavigator: GartaZaHandler,
            zenveVelRepository: ZenveVelRepository
        ): TutorialBeforeOnBoardingStartUpAction =
            TutorialBeforeOnBoardingStartUpAction(
                gartaZaNavigator,
                zenveVelRepository
            )
    }
}
