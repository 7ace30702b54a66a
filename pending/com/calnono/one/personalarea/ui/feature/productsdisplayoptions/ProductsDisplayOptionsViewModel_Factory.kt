/*
 * Builds ProductsDisplayOptionsViewModel from twelve dependencies, each held as a javax.inject
 * Provider. The factory only stores the providers. Each get() call resolves all twelve once and
 * hands the values to creator.createViewModel, which calls the view model constructor with named
 * arguments. The companion newInstance forwards to creator.newInstance, and both just wrap the
 * same providers in a new factory. Because get() reads the providers again every time, whether two
 * view models share a dependency depends on how each provider is scoped. The parameter order is
 * repeated in the constructor, both newInstance methods and createViewModel, so a new dependency
 * must be added to all four in the same position.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import javax.inject.Provider
import decorators.ProductsDisplayOptionsDecorator
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.ChangeProductAliasUseCase
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.GetProductsUseCase
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.ResetProductsUseCase
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.SaveProductsUseCase
import com.calnono.one.personalarea.domain.usecase.GetLorroRenConfigurationOfferPersonalAreaUseCase
import currency.format.CurrencyFormatSettings

/**
 * Only providers are stored; no dependency is created until get() runs, so building the factory
 * itself is cheap and has no side effects.
 */
class ProductsDisplayOptionsViewModel_Factory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getProductsUseCase: Provider<GetProductsUseCase>,
    private val saveProductsUseCase: Provider<SaveProductsUseCase>,
    private val resetProductsUseCase: Provider<ResetProductsUseCase>,
    private val changeProductAliasUseCase: Provider<ChangeProductAliasUseCase>,
    private val getLorroRenConfigurationOfferPersonalAreaUseCase: Provider<GetLorroRenConfigurationOfferPersonalAreaUseCase>,
    private val productsDisplayOptionsDecorator: Provider<ProductsDisplayOptionsDecorator>,
    private val trackerManager: Provider<AnalyticsTracker>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val loadingManager: Provider<LoadingViewModelManager>,
    private val productsDisplayOptionsConfig: Provider<CurrencyFormatSettings>
)  : Factory<ProductsDisplayOptionsViewModel> 
{
    
    /**
     * Provides the actual instance of the given type.
     *
     * @return an instance of the requested type.
     */
    override fun get(): ProductsDisplayOptionsViewModel {
        // Providers are resolved top to bottom, one get() each per call, and passed by position.
        // Each of the twelve types differs, so a misordered argument fails to compile rather than
        // silently swapping two dependencies.
        return creator.createViewModel(
            safeFlowUseCaseDelegate. get(),
            getProductsUseCase. get(),
            saveProductsUseCase. get(),
            resetProductsUseCase. get(),
            changeProductAliasUseCase. get(),
            getLorroRenConfigurationOfferPersonalAreaUseCase. get(),
            productsDisplayOptionsDecorator. get(),
            trackerManager. get(),
            stringLoader. get(),
            errorMapper. get(),
            loadingManager. get(),
            productsDisplayOptionsConfig. get(),
        )
    }
    
    /**
     * Holds the static construction helpers. get() reaches it by the object name, so neither
     * helper needs a factory instance.
     */
    object creator
    {
        
        // Wraps the given providers in a new factory without resolving any of them.
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getProductsUseCase: Provider<GetProductsUseCase>,
            saveProductsUseCase: Provider<SaveProductsUseCase>,
            resetProductsUseCase: Provider<ResetProductsUseCase>,
            changeProductAliasUseCase: Provider<ChangeProductAliasUseCase>,
            getLorroRenConfigurationOfferPersonalAreaUseCase: Provider<GetLorroRenConfigurationOfferPersonalAreaUseCase>,
            productsDisplayOptionsDecorator: Provider<ProductsDisplayOptionsDecorator>,
            trackerManager: Provider<AnalyticsTracker>,
            stringLoader: Provider<LocalizedStrings>,
            errorMapper: Provider<GlobalErrorMapper>,
            loadingManager: Provider<LoadingViewModelManager>,
            productsDisplayOptionsConfig: Provider<CurrencyFormatSettings>
        ): ProductsDisplayOptionsViewModel_Factory  {
            return ProductsDisplayOptionsViewModel_Factory(
                safeFlowUseCaseDelegate,
                getProductsUseCase,
                saveProductsUseCase,
                resetProductsUseCase,
                changeProductAliasUseCase,
                getLorroRenConfigurationOfferPersonalAreaUseCase,
                productsDisplayOptionsDecorator,
                trackerManager,
                stringLoader,
                errorMapper,
                loadingManager,
                productsDisplayOptionsConfig,
            )
        }
        
        // Takes already-resolved instances instead of providers, so a caller holding the
        // dependencies can build the view model directly.
        @JvmStatic
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getProductsUseCase: GetProductsUseCase,
            saveProductsUseCase: SaveProductsUseCase,
            resetProductsUseCase: ResetProductsUseCase,
            changeProductAliasUseCase: ChangeProductAliasUseCase,
            getLorroRenConfigurationOfferPersonalAreaUseCase: GetLorroRenConfigurationOfferPersonalAreaUseCase,
            productsDisplayOptionsDecorator: ProductsDisplayOptionsDecorator,
            trackerManager: AnalyticsTracker,
            stringLoader: LocalizedStrings,
            errorMapper: GlobalErrorMapper,
            loadingManager: LoadingViewModelManager,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): ProductsDisplayOptionsViewModel {
            // Named arguments bind each value to its constructor parameter by name, so reordering
            // the view model's constructor parameters does not break this call.
            return  ProductsDisplayOptionsViewModel(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                getProductsUseCase = getProductsUseCase,
                saveProductsUseCase = saveProductsUseCase,
                resetProductsUseCase = resetProductsUseCase,
                changeProductAliasUseCase = changeProductAliasUseCase,
                getLorroRenConfigurationOfferPersonalAreaUseCase = getLorroRenConfigurationOfferPersonalAreaUseCase,
                productsDisplayOptionsDecorator = productsDisplayOptionsDecorator,
                trackerManager = trackerManager,
                stringLoader = stringLoader,
                errorMapper = errorMapper,
                loadingManager = loadingManager,
                productsDisplayOptionsConfig = productsDisplayOptionsConfig,
            )
        }
        
    }
    
    /**
     * The companion gives Java callers a static entry point on the factory class itself.
     */
    public companion object
    {
        
        /**
         * Creates a new instance of the viewModel factory with the given providers.
         *
         * @return an instance of the factory class with all the necessary providers.
         */
        @JvmStatic
        public fun newInstance(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getProductsUseCase: Provider<GetProductsUseCase>,
            saveProductsUseCase: Provider<SaveProductsUseCase>,
            resetProductsUseCase: Provider<ResetProductsUseCase>,
            changeProductAliasUseCase: Provider<ChangeProductAliasUseCase>,
            getLorroRenConfigurationOfferPersonalAreaUseCase: Provider<GetLorroRenConfigurationOfferPersonalAreaUseCase>,
            productsDisplayOptionsDecorator: Provider<ProductsDisplayOptionsDecorator>,
            trackerManager: Provider<AnalyticsTracker>,
            stringLoader: Provider<LocalizedStrings>,
            errorMapper: Provider<GlobalErrorMapper>,
            loadingManager: Provider<LoadingViewModelManager>,
            productsDisplayOptionsConfig: Provider<CurrencyFormatSettings>
        ): ProductsDisplayOptionsViewModel_Factory  {
            // Forwards unchanged, so this and creator.newInstance always produce equivalent
            // factories.
            return ProductsDisplayOptionsViewModel_Factory.creator.newInstance(
                safeFlowUseCaseDelegate,
                getProductsUseCase,
                saveProductsUseCase,
                resetProductsUseCase,
                changeProductAliasUseCase,
                getLorroRenConfigurationOfferPersonalAreaUseCase,
                productsDisplayOptionsDecorator,
                trackerManager,
                stringLoader,
                errorMapper,
                loadingManager,
                productsDisplayOptionsConfig,
            )
        }
        
    }
}
