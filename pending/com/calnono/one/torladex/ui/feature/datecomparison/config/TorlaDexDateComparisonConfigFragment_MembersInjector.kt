/*
 * Sets the dependencies of a TorlaDexDateComparisonConfigFragment one field at a time. The
 * instance method injectMembers leaves the fragment unchanged, so each field is filled only when
 * its matching companion method is called with the fragment and a value. The companion methods
 * share no state and can be called in any order. Each one overwrites whatever its field held
 * before.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.config

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import app.feature.common.DateFormatter
import navigator.FinancialHealthNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TorlaDexDateComparisonConfigFragment_MembersInjector :
    MembersInjector<TorlaDexDateComparisonConfigFragment> {
    /**
     * Accepts a nullable fragment and does nothing with it, so calling this alone sets none of the
     * fields assigned below.
     */
    override fun injectMembers(instance: TorlaDexDateComparisonConfigFragment?) {
        // Members are injected through the companion inject methods.
    }

    companion object {
        @JvmStatic
        fun injectDecorator(instance: TorlaDexDateComparisonConfigFragment, decorator: DateFormatter) {
            instance.decorator = decorator
        }

        /**
         * Despite the shorter method name, this sets the torlaDexComparisonConfigTrackerDelegate
         * field.
         */
        @JvmStatic
        fun injectTrackerDelegate(instance: TorlaDexDateComparisonConfigFragment, torlaDexComparisonConfigTrackerDelegate: TorlaDexComparisonConfigTrackerDelegate) {
            instance.torlaDexComparisonConfigTrackerDelegate = torlaDexComparisonConfigTrackerDelegate
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: TorlaDexDateComparisonConfigFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectImageManager(instance: TorlaDexDateComparisonConfigFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        /**
         * internalNavigator takes a FinancialHealthNavigator while globalNavigator takes
         * NavigationCommands; they are separate fields and setting one leaves the other as it was.
         */
        @JvmStatic
        fun injectInternalNavigator(instance: TorlaDexDateComparisonConfigFragment, internalNavigator: FinancialHealthNavigator) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: TorlaDexDateComparisonConfigFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: TorlaDexDateComparisonConfigFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: TorlaDexDateComparisonConfigFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TorlaDexDateComparisonConfigFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
