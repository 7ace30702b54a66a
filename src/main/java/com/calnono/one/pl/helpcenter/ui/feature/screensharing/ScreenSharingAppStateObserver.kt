/*
 * Sends the app minimized and maximized broadcasts when the observed process lifecycle pauses or
 * resumes, using the application context it was given.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class ScreenSharingAppStateObserver(
    applicationContext: Context
) : LifecycleObserver {
    private val context = applicationContext
    /**
     * ScreenSharingBroadcasts is created on the first pause or resume, not when the observer is
     * built.
     */
    private val appStateLazy = lazy {
        ScreenSharingBroadcasts()
    }
    private val appState: ScreenSharingBroadcasts
        get() = appStateLazy.value

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun setAppBackground() {
        appState.sendMinimizedBroadcast(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun setAppForeground() {
        appState.sendMaximizedBroadcast(context)
    }
}
