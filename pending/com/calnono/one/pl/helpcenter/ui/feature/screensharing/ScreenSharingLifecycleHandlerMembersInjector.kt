/*
 * Sets two members on a ScreenSharingLifecycleHandler that already exists. injectMembers takes one
 * value from each Provider and passes it to the matching static helper, which only assigns a
 * property. Other code, such as the handler's factory, can call these helpers without building an
 * injector.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import app.bitmap.BitmapCapturer
import dagger.MembersInjector
import javax.inject.Provider

class ScreenSharingLifecycleHandlerMembersInjector(
    private val screenshotManager: Provider<BitmapCapturer>,
    private val screenSharingExcludedWindowsProvider: Provider<ScreenSharingExcludedWindowsProvider>
) : MembersInjector<ScreenSharingLifecycleHandler> {
    override fun injectMembers(instance: ScreenSharingLifecycleHandler) {
        injectScreenshotManager(instance, screenshotManager.get())
        injectExcludedWindowsProvider(instance, screenSharingExcludedWindowsProvider.get())
    }

    companion object ScreenSharingLifecycleHandlerMembersInjectorCompanion {
        @JvmStatic
        fun injectScreenshotManager(
            instance: ScreenSharingLifecycleHandler,
            screenshotManager: BitmapCapturer
        ) {
            instance.screenshotCapturer = screenshotManager
        }

        @JvmStatic
        fun injectExcludedWindowsProvider(
            instance: ScreenSharingLifecycleHandler,
            screenSharingExcludedWindowsProvider: ScreenSharingExcludedWindowsProvider
        ) {
            // The provider is assigned to the property named settingsProvider, whose name does not
            // match the parameter's.
            instance.settingsProvider = screenSharingExcludedWindowsProvider
        }
    }
}
