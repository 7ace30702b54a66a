/*
 * Gives the confirmation fragment its dependencies through static methods, one per dependency.
 * Each method takes the fragment and one object that is already built, and stores that object on
 * the fragment through a setter or a writable property. None of them creates, checks or caches
 * anything, so the caller builds the objects and chooses the order of calls. The methods do not
 * depend on each other.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.confirmation

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import phone.format.PhoneNumberFormatter
import dagger.MembersInjector
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Each companion method is a single assignment, so calling one twice simply replaces the value
 * stored the first time.
 */
class PelbeDexConfirmationFragmentInjector :
    MembersInjector<PelbeDexConfirmationFragment> {

    companion object {

        @JvmStatic
        fun injectLoadingFragmentManager(
            fragment: PelbeDexConfirmationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            fragment.setLoadingFragmentManager(loadingFragmentManager)
        }

        @JvmStatic
        fun injectToolbarManager(
            fragment: PelbeDexConfirmationFragment,
            toolbarManager: GenericToolbarManager
        ) {
            // This is set as a property rather than through a setter, so the fragment must expose
            // toolbarManager as a writable property; trackerManager and timeManager below follow
            // the same rule.
            fragment.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStepBarManager(
            fragment: PelbeDexConfirmationFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            fragment.setStepBarManager(stepBarManager)
        }

        @JvmStatic
        fun injectViewModelFactory(
            fragment: PelbeDexConfirmationFragment,
            viewModelFactory: ViewModelFactory
        ) {
            fragment.setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        fun injectStringLoader(
            fragment: PelbeDexConfirmationFragment,
            stringLoader: LocalizedStrings
        ) {
            fragment.setStringLoader(stringLoader)
        }

        @JvmStatic
        fun injectTrackerManager(
            fragment: PelbeDexConfirmationFragment,
            trackerManager: AnalyticsTracker
        ) {
            fragment.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectDynatraceManager(
            fragment: PelbeDexConfirmationFragment,
            dynatraceManager: DynatraceLogger
        ) {
            fragment.setDynatraceManager(dynatraceManager)
        }

        @JvmStatic
        fun injectBankAccountFormatter(
            fragment: PelbeDexConfirmationFragment,
            bankAccountFormatter: PhoneNumberFormatter
        ) {
            // The argument is typed PhoneNumberFormatter and is passed to the bank-account
            // formatter setter unchanged, so that setter must accept this type.
            fragment.setBankAccountFormatter(bankAccountFormatter)
        }

        @JvmStatic
        fun injectErrorHandler(
            fragment: PelbeDexConfirmationFragment,
            errorHandler: GlobalErrorHandler
        ) {
            fragment.setErrorHandler(errorHandler)
        }

        @JvmStatic
        fun injectTimeManager(
            fragment: PelbeDexConfirmationFragment,
            timeManager: TimeManager
        ) {
            fragment.timeManager = timeManager
        }
    }
}
