/*
 * Static setters that copy dependencies onto an existing SelectExchangeRateTableFragment: a
 * logger, a string loader, a time manager and a view-model factory. There is no loading manager
 * here. Each setter writes one field and returns nothing, and calling one again overwrites the
 * earlier value.
 */
package com.calnono.one.pl.exchangeratetable.ui.feature.main

import dagger.MembersInjector as b_2
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager

class SelectExchangeRateTableFragmentMembersInjector : b_2<SelectExchangeRateTableFragment> {

    companion object {
        @JvmStatic
        fun injectDynatraceManager(instance: SelectExchangeRateTableFragment, dynatraceManager: DynatraceLogger) {
            // The logger passed as dynatraceManager is stored in analyticsTracker.
            instance.analyticsTracker = dynatraceManager
        }

        @JvmStatic
        fun injectStringLoader(instance: SelectExchangeRateTableFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: SelectExchangeRateTableFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: SelectExchangeRateTableFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
