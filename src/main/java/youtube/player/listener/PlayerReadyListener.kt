/*
 * Single-method callback that hands over a YouTubePlayer instance when it is invoked.
 */
package youtube.player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

internal interface PlayerReadyListener {
    fun onPlayerReady(youTubePlayer: YouTubePlayer)
}
