/*
 * Builds ScreenSharingReceiver objects from a ScreenSharingLifecycleHandler provider and a
 * LocalizedStrings provider. create wraps the providers, and newInstance calls the constructor
 * directly. Each get reads both providers again and returns a new receiver with no saved app-state
 * observer. A stop broadcast handled by a different instance than the start therefore cannot
 * remove the observer that the start added.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class ScreenSharingReceiver_Factory : Factory<ScreenSharingReceiver> {
    private val lifecycleHandlerProvider: Provider<ScreenSharingLifecycleHandler>

    private val stringLoaderProvider: Provider<LocalizedStrings>

    constructor(
        screenSharingLifecycleHandler: Provider<ScreenSharingLifecycleHandler>,
        stringLoader: Provider<LocalizedStrings>
    ) {
        lifecycleHandlerProvider = screenSharingLifecycleHandler
        stringLoaderProvider = stringLoader
    }

    override fun get(): ScreenSharingReceiver {
        return newInstance(
            lifecycleHandlerProvider.get(),
            stringLoaderProvider.get()
        )
    }

    companion object ScreenSharingReceiverFactoryCompanion {
        @JvmStatic
        fun create(
            screenSharingLifecycleHandler: Provider<ScreenSharingLifecycleHandler>,
            stringLoader: Provider<LocalizedStrings>
        ): ScreenSharingReceiver_Factory {
            return ScreenSharingReceiver_Factory(screenSharingLifecycleHandler, stringLoader)
        }

        @JvmStatic
        fun newInstance(
            screenSharingLifecycleHandler: ScreenSharingLifecycleHandler,
            stringLoader: LocalizedStrings
        ): ScreenSharingReceiver {
            return ScreenSharingReceiver(screenSharingLifecycleHandler, stringLoader)
        }
    }
}
