/*
 * Writes each dependency of a ProductsDisplayOptionsFragment straight into one of the fragment's
 * mutable properties. Each static method of the outer object forwards to the method of the same
 * name in the nested Injector2. Injector2 does the single assignment. Nothing is checked or kept
 * here, so calling a method twice simply replaces the earlier value. Several method names differ
 * from the property they fill, so trace a dependency by the property name written in Injector2,
 * not by the method name.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.tracker.ProductsDisplayOptionsTracker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection2.Marker2

public object ProductsDisplayOptionsFragment_MembersInjector : Marker2<ProductsDisplayOptionsFragment>
{
    
    /**
     * Every outer method delegates through this reference, so all property assignments live in
     * Injector2 alone and a change of target property needs editing only there.
     */
    private val injector: Injector2 = Injector2
    
    @JvmStatic
    public fun injectTopBarManager(instance: ProductsDisplayOptionsFragment, toolbarManager: OneTopBarManager) {
        // Pure forwarding; the outer methods add no logic, so the injection order is whatever
        // order the caller invokes them in.
        injector.injectTopBarManager(instance, toolbarManager)
    }
    
    @JvmStatic
    public fun injectGlobalNavigator(instance: ProductsDisplayOptionsFragment, globalNavigator: GlobalNavigator) {
        injector.injectGlobalNavigator(instance, globalNavigator)
    }
    
    @JvmStatic
    public fun injectGartaZaNavigator(instance: ProductsDisplayOptionsFragment, gartaZaNavigator: GartaZaHandler) {
        injector.injectGartaZaNavigator(instance, gartaZaNavigator)
    }
    
    @JvmStatic
    public fun injectViewModelFactory(instance: ProductsDisplayOptionsFragment, viewModelFactory: ViewModelFactory) {
        injector.injectViewModelFactory(instance, viewModelFactory)
    }
    
    @JvmStatic
    public fun injectErrorHandler(instance: ProductsDisplayOptionsFragment, errorHandler: ErrorHandler) {
        injector.injectErrorHandler(instance, errorHandler)
    }
    
    @JvmStatic
    public fun injectStringLoader(instance: ProductsDisplayOptionsFragment, stringLoader: LocalizedStrings) {
        injector.injectStringLoader(instance, stringLoader)
    }
    
    @JvmStatic
    public fun injectProductDisplayDecorator(
        instance: ProductsDisplayOptionsFragment,
        productDisplayDecorator: ProductDisplayDecorator
    ) {
        injector.injectProductDisplayDecorator(instance, productDisplayDecorator)
    }
    
    @JvmStatic
    public fun injectTracker(instance: ProductsDisplayOptionsFragment, tracker: ProductsDisplayOptionsTracker) {
        injector.injectTracker(instance, tracker)
    }
    
    /**
     * Individual injectors for each property, allowing field-specific injection if needed.
     */
    public object Injector2
    {
        
        // Each method here performs exactly one assignment on the given fragment instance, which
        // must already exist.
        @JvmStatic
        public fun injectTopBarManager(instance: ProductsDisplayOptionsFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }
        
        @JvmStatic
        public fun injectGlobalNavigator(instance: ProductsDisplayOptionsFragment, globalNavigator: GlobalNavigator) {
            // The GlobalNavigator is stored in the property called navigator.
            instance.navigator = globalNavigator
        }
        
        @JvmStatic
        public fun injectGartaZaNavigator(instance: ProductsDisplayOptionsFragment, gartaZaNavigator: GartaZaHandler) {
            // The GartaZaHandler lands in offerNavigator, so search for offerNavigator, not
            // gartaZaNavigator, when following its use in the fragment.
            instance.offerNavigator = gartaZaNavigator
        }
        
        @JvmStatic
        public fun injectViewModelFactory(instance: ProductsDisplayOptionsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
        
        @JvmStatic
        public fun injectErrorHandler(instance: ProductsDisplayOptionsFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }
        
        @JvmStatic
        public fun injectStringLoader(instance: ProductsDisplayOptionsFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings instance is stored as resourceProvider even though the method
            // is named injectStringLoader.
            instance.resourceProvider = stringLoader
        }
        
        @JvmStatic
        public fun injectProductDisplayDecorator(
            instance: ProductsDisplayOptionsFragment,
            productDisplayDecorator: ProductDisplayDecorator
        ) {
            // The ProductDisplayDecorator is stored in displayConfig, the name the fragment reads
            // it by.
            instance.displayConfig = productDisplayDecorator
        }
        
        @JvmStatic
        public fun injectTracker(instance: ProductsDisplayOptionsFragment, tracker: ProductsDisplayOptionsTracker) {
            instance.tracker = tracker
        }
        
    }
}
