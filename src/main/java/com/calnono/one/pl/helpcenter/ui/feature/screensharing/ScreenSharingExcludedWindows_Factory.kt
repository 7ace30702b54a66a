/*
 * Builds ScreenSharingExcludedWindows objects from a single ScreenSharingExcludedWindowsProvider
 * provider. create wraps that Provider in a new factory, and get reads it and calls newInstance.
 * The constructor then reads the provider's fragment class sets at that moment. Nothing is cached
 * here, so each get call returns a new instance.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import dagger.internal.Factory
import javax.inject.Provider

class ScreenSharingExcludedWindows_Factory : Factory<ScreenSharingExcludedWindows> {
    private val provider: Provider<ScreenSharingExcludedWindowsProvider>

    constructor(screenSharingExcludedWindowsProvider: Provider<ScreenSharingExcludedWindowsProvider>) {
        provider = screenSharingExcludedWindowsProvider
    }

    override fun get(): ScreenSharingExcludedWindows {
        return newInstance(
            provider.get()
        )
    }

    companion object ScreenSharingExcludedWindowsFactoryCompanion {
        @JvmStatic
        fun create(
            screenSharingExcludedWindowsProvider: Provider<ScreenSharingExcludedWindowsProvider>
        ): ScreenSharingExcludedWindows_Factory {
            return ScreenSharingExcludedWindows_Factory(screenSharingExcludedWindowsProvider)
        }

        @JvmStatic
        fun newInstance(
            screenSharingExcludedWindowsProvider: ScreenSharingExcludedWindowsProvider
        ): ScreenSharingExcludedWindows {
            return ScreenSharingExcludedWindows(screenSharingExcludedWindowsProvider)
        }
    }
}
