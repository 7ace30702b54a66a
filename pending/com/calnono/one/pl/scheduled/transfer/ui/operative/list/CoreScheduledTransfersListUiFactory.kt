/*
 * Creates CoreScheduledTransfersListUi in the Dagger Factory style from two Providers. get()
 * resolves both providers at the moment it is called and hands the results to newInstance. Because
 * newInstance calls the constructor directly, each get() call returns a new object.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class CoreScheduledTransfersListUiFactory(
    private val timeManager: Provider<TimeManager>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<CoreScheduledTransfersListUi> {

    override fun get(): CoreScheduledTransfersListUi {
        return newInstance(
            timeManager = timeManager.get(),
            stringLoader = stringLoader.get()
        )
    }

    companion object {
        /**
         * Only wraps the given providers and resolves neither of them, so no dependency is created
         * until get() runs.
         */
        @JvmStatic
        fun create(
            timeManager: Provider<TimeManager>,
            stringLoader: Provider<LocalizedStrings>
        ): CoreScheduledTransfersListUiFactory {
            return CoreScheduledTransfersListUiFactory(
                timeManager = timeManager,
                stringLoader = stringLoader
            )
        }

        @JvmStatic
        fun newInstance(
            timeManager: TimeManager,
            stringLoader: LocalizedStrings
        ): CoreScheduledTransfersListUi {
            return CoreScheduledTransfersListUi(
                timeManager = timeManager,
                stringLoader = stringLoader
            )
        }
    }
}
