/*
 * Contract for on-screen debug info: callers initialize it, attach or detach listeners for
 * updates, and dispose it when finished.
 */
package com.zennotor.vcc.business.onscreendebug

import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.GeneralScreenDebugInfo

interface ScreenDebugManager {
    fun initialize()
    fun attachVideoQualityListener(listener: VideoQualityListener)
    fun detachVideoQualityListener(listener: VideoQualityListener)
    fun dispose()

    /**
     * Callback that receives each non-null debug info update.
     */
    interface VideoQualityListener {
        fun onScreenDebugInfoUpdated(generalScreenDebugInfoUpdate: GeneralScreenDebugInfo)
    }
}
