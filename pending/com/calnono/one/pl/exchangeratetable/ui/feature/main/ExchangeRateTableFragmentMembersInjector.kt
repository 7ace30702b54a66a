/*
 * Static setters that copy dependencies onto an existing ExchangeRateTableFragment: a logger, a
 * loading manager, a string loader, a time manager and a view-model factory. Each one writes one
 * field, returns nothing and checks nothing. Calling a setter again overwrites the earlier value,
 * and no call depends on another.
 */
package com.calnono.one.pl.exchangeratetable.ui.feature.main

import dagger.MembersInjector as b_2
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager

class ExchangeRateTableFragmentMembersInjector : b_2<ExchangeRateTableFragment> {

    companion object {
        @JvmStatic
        fun injectDynatraceManager(instance: ExchangeRateTableFragment, dynatraceManager: DynatraceLogger) {
            // The logger passed as dynatraceManager is stored in analyticsTracker, so the fragment
            // reads it under that field name.
            instance.analyticsTracker = dynatraceManager
        }

        @JvmStatic
        fun injectLoadingManager(instance: ExchangeRateTableFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingManager = loadingManager
        }

        @JvmStatic
        fun injectStringLoader(instance: ExchangeRateTableFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: ExchangeRateTableFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ExchangeRateTableFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
