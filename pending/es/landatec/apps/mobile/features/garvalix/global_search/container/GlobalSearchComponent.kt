/*
 * Dagger subcomponent that wires the global search container. It injects the search and container
 * presenters and views, plus the list item types shown in the results. Its module is built with a
 * FragmentManager. Together with the PrivateHomeNavigator and Context taken from the parent graph,
 * that FragmentManager builds the container navigator. Callers must pass the module to the builder
 * before calling build, because the navigator binding depends on it.
 */
package es.landatec.apps.mobile.features.garvalix.global_search.container

import android.content.Context
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.search.GlobalSearchItem
import app.home.zenvevel.GlobalSearchAccountItem
import app.home.zenvevel.GlobalSearchCardItem
import app.home.zenvevel.GlobalSearchKeywordItem
import app.home.zenvevel.ZenveVelTipItem
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.garvalix.global_search.GlobalSearchPresenter
import es.landatec.apps.mobile.features.garvalix.global_search.GlobalSearchView

@Subcomponent(modules = [GlobalSearchComponent.GlobalSearchContainerModule::class])
interface GlobalSearchComponent {

    /**
     * Reached through the parent component's globalSearchComponent() call. A new instance is built
     * for each container presenter.
     */
    @Subcomponent.Builder
    interface GlobalSearchComponentBuilder {
        fun build(): GlobalSearchComponent

        /**
         * Required here because the module has no no-arg constructor, so Dagger cannot create it
         * on its own.
         */
        fun module(module: GlobalSearchContainerModule): GlobalSearchComponentBuilder
    }

    fun inject(globalSearchPresenter: GlobalSearchPresenter)

    fun inject(globalSearchView: GlobalSearchView)

    fun inject(globalSearchContainerPresenter: GlobalSearchContainerPresenter)

    fun inject(globalSearchContainerView: GlobalSearchContainerView)

    /**
     * The list item types below get their dependencies through field injection from this graph.
     */
    fun inject(didYouMeanSearchResultViewModel: GlobalSearchItem)

    fun inject(transactionSearchItemViewModel: GlobalSearchAccountItem)

    fun inject(transactionSearchItemViewModel: GlobalSearchCardItem)

    fun inject(globalKeywordItemViewModel: GlobalSearchKeywordItem)

    fun inject(offersActionSearchItemViewModel: ZenveVelTipItem)

    /**
     * Holds the FragmentManager of the fragment that builds the component. Every navigator it
     * provides therefore runs its transactions on that manager.
     */
    @Module
    class GlobalSearchContainerModule(private val fragmentManager: FragmentManager) {

        // Each injection gets a new navigator instance, because the method has no scope
        // annotation.
        @Provides
        fun createNavigator(navigator: PrivateHomeNavigator, context: Context)
                : GlobalSearchContainerNavigator =
            GlobalSearchContainerNavigator.GlobalSearchContainerNavigatorImpl(navigator, fragmentManager, context)

    }
}
