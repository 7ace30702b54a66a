/*
 * Fullscreen callbacks; enterFullscreen receives the view to show and an action that leaves
 * fullscreen.
 */
package youtube.player.listener

import android.view.View

internal interface FullscreenListener {
    fun onEnterFullscreen()

    fun enterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit)
}
