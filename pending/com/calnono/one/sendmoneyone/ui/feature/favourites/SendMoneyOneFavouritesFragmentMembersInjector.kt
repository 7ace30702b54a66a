/*
 * Assigns each dependency of a SendMoneyOneFavouritesFragment with one static setter per field,
 * and each setter writes the passed object straight into a property of the given fragment. The
 * class implements Marker2 for the fragment type but declares no instance members. All of its work
 * sits in @JvmStatic companion functions, so Java callers reach them as plain static methods. The
 * setters share no state and can run in any order, and each one replaces whatever its field held
 * before.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import logo.ProductLogoProvider
import app.sendmoney.mapping.AccountTextFormatter
import mapping.OperativeDecorator
import navigation.InternalNavigator
import app.resources5.LocalizedStrings as StringLoader
import tracking.Tracker
import viewmodel.ViewModelFactory

/**
 * The type parameter ties this class to the fragment it fills; the class itself carries no state.
 */
class SendMoneyOneFavouritesFragmentMembersInjector : Marker2<SendMoneyOneFavouritesFragment> {

    companion object {
        @JvmStatic
        fun injectAccountDecorator(instance: SendMoneyOneFavouritesFragment, accountDecorator: AccountTextFormatter) {
            // The value goes into ibanFormatter, not into a field named after the parameter, so
            // renaming that fragment property means changing this line too.
            instance.ibanFormatter = accountDecorator
        }

        @JvmStatic
        fun injectOperativeDecorator(instance: SendMoneyOneFavouritesFragment, operativeDecorator: OperativeDecorator) {
            // Like the setter above, this writes into a field whose name differs from the
            // parameter: aliasFormatter.
            instance.aliasFormatter = operativeDecorator
        }

        @JvmStatic
        fun injectProductLogoProvider(instance: SendMoneyOneFavouritesFragment, productLogoProvider: ProductLogoProvider) {
            // The logo provider is stored in bbanResolver, so that property must keep a type that
            // accepts a ProductLogoProvider.
            instance.bbanResolver = productLogoProvider
        }

        @JvmStatic
        fun injectToolbarManager(instance: SendMoneyOneFavouritesFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: SendMoneyOneFavouritesFragment, stringLoader: StringLoader) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: SendMoneyOneFavouritesFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(instance: SendMoneyOneFavouritesFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectInternalNavigator(instance: SendMoneyOneFavouritesFragment, internalNavigator: InternalNavigator) {
            // The internal navigator is stored in messageDisplay, not in a field named after
            // navigation.
            instance.messageDisplay = internalNavigator
        }

        @JvmStatic
        fun injectExternalNavigator(instance: SendMoneyOneFavouritesFragment, externalNavigator: NavigationCommands) {
            // NavigationCommands ends up in the field navigator, while the internal navigator went
            // to messageDisplay above.
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: SendMoneyOneFavouritesFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectCoreEventBus(instance: SendMoneyOneFavouritesFragment, coreEventBus: CoreEventBus) {
            instance.eventBus = coreEventBus
        }

        @JvmStatic
        fun injectTracker(instance: SendMoneyOneFavouritesFragment, tracker: Tracker) {
            instance.tracker = tracker
        }

        @JvmStatic
        fun injectImageManager(instance: SendMoneyOneFavouritesFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }
    }
}
