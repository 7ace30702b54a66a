package youtube.player.listener

import youtube.player.YouTubePlayer

/**
 * Called once the player can accept commands.
 */
internal interface PlayerReadyListener {
    fun onPlayerReady(youTubePlayer: YouTubePlayer)
}
