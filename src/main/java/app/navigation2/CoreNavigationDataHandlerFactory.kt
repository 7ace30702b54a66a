/*
 * Dagger factory that builds CoreNavigationDataHandler from six providers. create() only wraps the
 * providers and resolves none of them. get() resolves every provider on each call and hands the
 * values to newInstance, so each call builds a new handler.
 */
package app.navigation2

import app.navigation.internal.InternalNavigator
import app.navigation23.NavigationDataResolver
import app.navigation3.NavigationParser
import category.CategorySelector
import dagger.internal.Factory
import javax.inject.Provider
import search.ContextualisedSearchStore
import session.reload.DorsaVikStore

/**
 * Holds providers rather than values, so dependencies are fetched at get() time, not when the
 * factory is made.
 */
class CoreNavigationDataHandlerFactory(
    private val featureHandlersProvider: Provider<Set<NavigationDataResolver>>,
    private val dorsaVikTypeRepositoryProvider: Provider<DorsaVikStore>,
    private val navigationRepositoryProvider: Provider<InternalNavigator>,
    private val zenveVelCategoryRepositoryProvider: Provider<CategorySelector>,
    private val globalSearchRepositoryProvider: Provider<ContextualisedSearchStore>,
    private val obveViaRepositoryProvider: Provider<NavigationParser>
) : Factory<CoreNavigationDataHandler> {
    /**
     * All six parameter types differ, so passing values in the wrong order shows up as a compile
     * error.
     */
    override fun get(): CoreNavigationDataHandler {
        return newInstance(
            featureHandlersProvider.get(),
            dorsaVikTypeRepositoryProvider.get(),
            navigationRepositoryProvider.get(),
            zenveVelCategoryRepositoryProvider.get(),
            globalSearchRepositoryProvider.get(),
            obveViaRepositoryProvider.get()
        )
    }

    companion object {
        /**
         * Static entry point that just calls the constructor and resolves no provider.
         */
        @JvmStatic
        fun create(
            featureHandlersProvider: Provider<Set<NavigationDataResolver>>,
            dorsaVikTypeRepositoryProvider: Provider<DorsaVikStore>,
            navigationRepositoryProvider: Provider<InternalNavigator>,
            zenveVelCategoryRepositoryProvider: Provider<CategorySelector>,
            globalSearchRepositoryProvider: Provider<ContextualisedSearchStore>,
            obveViaRepositoryProvider: Provider<NavigationParser>
        ): CoreNavigationDataHandlerFactory {
            return CoreNavigationDataHandlerFactory(
                featureHandlersProvider,
                dorsaVikTypeRepositoryProvider,
                navigationRepositoryProvider,
                zenveVelCategoryRepositoryProvider,
                globalSearchRepositoryProvider,
                obveViaRepositoryProvider
            )
        }

        /**
         * Builds the handler straight from values already resolved, bypassing any provider.
         * featureNavigationDataHandler becomes the handler's featureHandlers set.
         */
        @JvmStatic
        fun newInstance(
            featureNavigationDataHandler: Set<NavigationDataResolver>,
            dorsaVikTypeRepository: DorsaVikStore,
            navigationRepository: InternalNavigator,
            zenveVelCategoryRepository: CategorySelector,
            globalSearchRepository: ContextualisedSearchStore,
            obveViaRepository: NavigationParser
        ): CoreNavigationDataHandler {
            return CoreNavigationDataHandler(
                featureNavigationDataHandler,
                dorsaVikTypeRepository,
                navigationRepository,
                zenveVelCategoryRepository,
                globalSearchRepository,
                obveViaRepository
            )
        }
    }
}
