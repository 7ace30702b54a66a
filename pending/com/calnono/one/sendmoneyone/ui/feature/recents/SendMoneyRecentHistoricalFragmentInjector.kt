/*
 * Assigns dependencies onto a SendMoneyRecentHistoricalFragment through static setters, one per
 * property, and each setter writes its argument straight into the matching property of the given
 * instance. The setters do not depend on one another, so their order does not matter. Each one
 * must run before the fragment reads that property.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents

import dagger.MembersInjector as b_2
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

internal class SendMoneyRecentHistoricalFragmentInjector : b_2<SendMoneyRecentHistoricalFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: SendMoneyRecentHistoricalFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: SendMoneyRecentHistoricalFragment,
            errorHandler: ErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SendMoneyRecentHistoricalFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: SendMoneyRecentHistoricalFragment,
            internalNavigator: SendMoneyFragmentNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectTopBarManager(
            instance: SendMoneyRecentHistoricalFragment,
            toolbarManager: OneTopBarManager
        ) {
            // The parameter is named toolbarManager, but it is stored in the topBarManager
            // property.
            instance.topBarManager = toolbarManager
        }
    }
}
