/*
 * Implements every YouTubePlayerListener callback with an empty body, so subclasses override only
 * the events they care about.
 */
package youtube.player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * The class is abstract but has no abstract members. A callback added to the interface without an
 * empty override here would stay abstract and force every subclass to implement it.
 */
internal abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    /**
     * onReady does nothing here, so a subclass that needs the player instance must override it and
     * keep the reference itself.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerState,
    ) {}

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlaybackQuality,
    ) {}

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlaybackRate,
    ) {}

    override fun onError(
        youTubePlayer: YouTubePlayer,
        error: PlayerError,
    ) {}

    override fun onCurrentSecond(
        youTubePlayer: YouTubePlayer,
        second: Float,
    ) {}

    override fun onVideoDuration(
        youTubePlayer: YouTubePlayer,
        duration: Float,
    ) {}

    override fun onVideoLoadedFraction(
        youTubePlayer: YouTubePlayer,
        loadedFraction: Float,
    ) {}

    override fun onVideoId(
        youTubePlayer: YouTubePlayer,
        videoId: String,
    ) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

}
