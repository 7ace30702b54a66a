/*
 * Static setters that put a `TimeManager` and a `ViewModelFactory` into the sheet's `@Inject`
 * lateinit fields. These fields must be set before `ui` or `viewModel` are first read.
 */
package com.calnono.one.accounts.ui.feature.withholding

import com.calnono.one.domain.common.manager.datetime.TimeManager
import injection2.Marker2
import app.viewmodel2.ViewModelFactory

/**
 * Only the companion object does any work. Each setter overwrites whatever value was set before.
 */
class WithholdingsBottomSheetMembersInjector : Marker2<WithholdingsBottomSheet> {
    companion object {
        @JvmStatic
        fun injectTimeManager(instance: WithholdingsBottomSheet, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: WithholdingsBottomSheet,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
