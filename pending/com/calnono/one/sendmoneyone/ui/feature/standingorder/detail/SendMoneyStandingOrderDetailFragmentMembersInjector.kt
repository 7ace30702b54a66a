/*
 * Sets dependencies on a SendMoneyStandingOrderDetailFragment one at a time, for Dagger-generated
 * injection code to call after the fragment has been created. The class takes on Dagger's
 * members-injector contract through the b_2 alias. The work sits in static companion helpers, each
 * of which takes the fragment plus one dependency and writes it to a single member of that
 * fragment.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.detail

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.NavigationOptionsProvider
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands

class SendMoneyStandingOrderDetailFragmentMembersInjector : b_2<SendMoneyStandingOrderDetailFragment> {
    companion object {

        @JvmStatic
        fun injectErrorHandler(
            instance: SendMoneyStandingOrderDetailFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: SendMoneyStandingOrderDetailFragment,
            globalNavigator: NavigationCommands
        ) {
            // The NavigationCommands dependency is stored in the fragment's navigator member, not
            // in a member named after the parameter.
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectImageManager(
            instance: SendMoneyStandingOrderDetailFragment,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectOptionDecorator(
            instance: SendMoneyStandingOrderDetailFragment,
            optionDecorator: NavigationOptionsProvider
        ) {
            // The NavigationOptionsProvider lands in the member called formatter, so renaming
            // either side means updating this line as well.
            instance.formatter = optionDecorator
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: SendMoneyStandingOrderDetailFragment,
            sharedDataInterface: Store
        ) {
            // Unlike the other helpers, this one hands the Store to setDependencies instead of
            // assigning it, so whatever that method does runs during injection.
            instance.setDependencies(sharedDataInterface)
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SendMoneyStandingOrderDetailFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SendMoneyStandingOrderDetailFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTracker(
            instance: SendMoneyStandingOrderDetailFragment,
            tracker: AnalyticsTracker
        ) {
            instance.tracker = tracker
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: SendMoneyStandingOrderDetailFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
