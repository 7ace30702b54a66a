/*
 * Sets each dependency of a MyBusinessConfigureVisibleProductsFragment through its own static
 * helper in the companion object, so a caller can inject them one at a time. Seven helpers assign
 * one property of the given instance directly, and injectSharedData hands the Store to
 * setAndroidInjector instead. The helpers keep no state and share nothing, so their order does not
 * matter. The fragment has every dependency only after all eight have run.
 */
package com.calnono.one.mybusiness.ui.feature.configureproducts

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import currency.format.CurrencyFormatSettings
import mybusiness.navigation.MyBusinessNavigator
import app.feature.toggle.FeatureToggle
import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class ConfigureVisibleProductsMembersInjector :
    b_2<MyBusinessConfigureVisibleProductsFragment> {

    companion object {
        @JvmStatic
        fun injectDecorator(
            instance: MyBusinessConfigureVisibleProductsFragment,
            myBusinessConfigureVisibleProductsDecorator: FeatureToggle,
        ) {
            // Whatever the parameter name suggests, the value is a FeatureToggle and it is stored
            // in featureFlags.
            instance.featureFlags = myBusinessConfigureVisibleProductsDecorator
        }

        @JvmStatic
        fun injectNavigator(
            instance: MyBusinessConfigureVisibleProductsFragment,
            myBusinessNavigator: MyBusinessNavigator,
        ) {
            instance.navigator = myBusinessNavigator
        }

        @JvmStatic
        fun injectDisplayOptionsConfig(
            instance: MyBusinessConfigureVisibleProductsFragment,
            productsDisplayOptionsConfig: CurrencyFormatSettings,
        ) {
            // The CurrencyFormatSettings value is stored in config.
            instance.config = productsDisplayOptionsConfig
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MyBusinessConfigureVisibleProductsFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: MyBusinessConfigureVisibleProductsFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.strings = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: MyBusinessConfigureVisibleProductsFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectEventBus(
            instance: MyBusinessConfigureVisibleProductsFragment,
            coreEventBus: CoreEventBus,
        ) {
            instance.eventBus = coreEventBus
        }

        @JvmStatic
        fun injectSharedData(
            instance: MyBusinessConfigureVisibleProductsFragment,
            sharedDataInterface: Store,
        ) {
            // Unlike the other helpers, this one assigns no property. The Store goes through
            // setAndroidInjector, so where it ends up is decided by that method.
            instance.setAndroidInjector(sharedDataInterface)
        }
    }
}
