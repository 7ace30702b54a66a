/*
 * Builds ScreenSharingLifecycleHandler objects in two stages. get first constructs the handler
 * from a Context and a ScreenSharingExcludedWindows. It then sets the handler's capturer and
 * excluded-windows provider through the members injector's static helpers. Every get call asks all
 * four Providers again, so whether parts are shared depends on how those Providers are scoped.
 * create wraps four Providers in a new factory, and newInstance only runs the constructor.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import android.content.Context
import app.bitmap.BitmapCapturer
import dagger.internal.Factory
import javax.inject.Provider

class ScreenSharingLifecycleHandler_Factory : Factory<ScreenSharingLifecycleHandler> {
    private val contextProvider: Provider<Context>

    /**
     * This feeds the constructor argument, while excludedWindowsConfigProvider feeds the injected
     * settingsProvider property, so the two reach the handler by different routes.
     */
    private val excludedWindowsProvider: Provider<ScreenSharingExcludedWindows>

    private val screenshotManagerProvider: Provider<BitmapCapturer>

    private val excludedWindowsConfigProvider: Provider<ScreenSharingExcludedWindowsProvider>

    constructor(
        context: Provider<Context>,
        excludedWindows: Provider<ScreenSharingExcludedWindows>,
        screenshotManager: Provider<BitmapCapturer>,
        screenSharingExcludedWindowsProvider: Provider<ScreenSharingExcludedWindowsProvider>
    ) {
        contextProvider = context
        excludedWindowsProvider = excludedWindows
        screenshotManagerProvider = screenshotManager
        excludedWindowsConfigProvider = screenSharingExcludedWindowsProvider
    }

    /**
     * The handler must exist before its properties can be set. A handler obtained from newInstance
     * alone has neither injected property assigned by this code.
     */
    override fun get(): ScreenSharingLifecycleHandler {
        val ret = newInstance(
            contextProvider.get(),
            excludedWindowsProvider.get()
        )
        ScreenSharingLifecycleHandlerMembersInjector.injectScreenshotManager(
            ret,
            screenshotManagerProvider.get()
        )
        ScreenSharingLifecycleHandlerMembersInjector.injectExcludedWindowsProvider(
            ret,
            excludedWindowsConfigProvider.get()
        )
        return ret
    }

    companion object ScreenSharingLifecycleHandlerFactoryCompanion {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            excludedWindows: Provider<ScreenSharingExcludedWindows>,
            screenshotManager: Provider<BitmapCapturer>,
            screenSharingExcludedWindowsProvider: Provider<ScreenSharingExcludedWindowsProvider>
        ): ScreenSharingLifecycleHandler_Factory {
            return ScreenSharingLifecycleHandler_Factory(
                context,
                excludedWindows,
                screenshotManager,
                screenSharingExcludedWindowsProvider
            )
        }

        @JvmStatic
        fun newInstance(
            context: Context,
            excludedWindows: ScreenSharingExcludedWindows
        ): ScreenSharingLifecycleHandler {
            return ScreenSharingLifecycleHandler(
                context,
                excludedWindows
            )
        }
    }
}
