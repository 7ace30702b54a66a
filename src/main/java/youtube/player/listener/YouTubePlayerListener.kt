/*
 * Declares the player event callbacks. Each one receives the YouTubePlayer that raised it plus the
 * event's value: state, quality, rate, error, time, duration, loaded fraction or video id.
 * AbstractYouTubePlayerListener supplies empty defaults for all of them.
 */
package youtube.player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

internal interface YouTubePlayerListener {

    fun onReady(youTubePlayer: YouTubePlayer)

    /**
     * State changes arrive as a PlayerState constant, so implementers react to transitions here
     * instead of polling the player.
     */
    fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerState,
    )

    fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlaybackQuality,
    )

    fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlaybackRate,
    )

    /**
     * Errors arrive as a PlayerError constant rather than as a thrown exception, so handlers must
     * branch on the enum value.
     */
    fun onError(
        youTubePlayer: YouTubePlayer,
        error: PlayerError,
    )

    fun onCurrentSecond(
        youTubePlayer: YouTubePlayer,
        second: Float,
    )

    fun onVideoDuration(
        youTubePlayer: YouTubePlayer,
        duration: Float,
    )

    fun onVideoLoadedFraction(
        youTubePlayer: YouTubePlayer,
        loadedFraction: Float,
    )

    fun onVideoId(
        youTubePlayer: YouTubePlayer,
        videoId: String,
    )

    fun onApiChange(youTubePlayer: YouTubePlayer)
}
