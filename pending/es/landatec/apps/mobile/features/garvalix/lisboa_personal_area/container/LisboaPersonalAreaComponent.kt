/*
 * Dagger subcomponent for the personal area container and its NorteTo screen. It injects the
 * container presenter and view, the NorteTo presenter, view and tooltip dialog, and five view
 * model types. Its Module holds a FragmentManager, which the presenter passes as its child
 * fragment manager. The Module combines that with the graph's PrivateHomeNavigator and Context to
 * build the navigator.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container

import android.content.Context
import androidx.fragment.app.FragmentManager
import dagger.Provides
import dagger.Subcomponent
import raldatec.NorteToCarouselItemViewModel
import raldatec.NorteToCarouselViewModel
import raldatec.NorteToPendingOptionViewModel
import raldatec.NorteToRegisteredOptionViewModel
import raldatec.NorteToTitleListViewModel
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile.NorteToPresenter
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile.NorteToTooltipInfoDialogFragment
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile.NorteToView

/**
 * The parent PrivateHomeComponent creates this through lisboaPersonalAreaComponent(), which
 * returns the Builder below.
 */
@Subcomponent(modules = [LisboaPersonalAreaComponent.Module::class])
interface LisboaPersonalAreaComponent {

    fun inject(lisboaPersonalAreaContainerPresenter: LisboaPersonalAreaContainerPresenter)
    fun inject(lisboaPersonalAreaContainerView: LisboaPersonalAreaContainerView)
    fun inject(norteToPresenter: NorteToPresenter)
    fun inject(norteToTooltipInfoDialog: NorteToTooltipInfoDialogFragment)
    fun inject(norteToView: NorteToView)
    fun inject(norteToCarouselItemViewModel: NorteToCarouselItemViewModel)
    fun inject(norteToCarouselViewModel: NorteToCarouselViewModel)
    fun inject(norteToPendingOptionViewModel: NorteToPendingOptionViewModel)
    fun inject(norteToRegisteredOptionViewModel: NorteToRegisteredOptionViewModel)
    fun inject(norteToTitleListViewModel: NorteToTitleListViewModel)

    @Subcomponent.Builder
    interface Builder {

        // Module has no no-argument constructor, so it must be supplied here before build();
        // Dagger's generated builder fails otherwise.
        fun module(module: Module): Builder
        fun build(): LisboaPersonalAreaComponent
    }

    @es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.Module
    class Module(private val fragmentManager: FragmentManager) {

        /**
         * Has no scope annotation, so each call builds a new navigator instance around the
         * module's FragmentManager.
         */
        @Provides
        fun provideNavigator(
            navigator: PrivateHomeNavigator,
            context: Context
        ): LisboaPersonalAreaNavigator =
            LisboaPersonalAreaNavigator.LisboaPersonalAreaNavigatorImpl(
                navigator,
                fragmentManager,
                context
            )
    }
}
