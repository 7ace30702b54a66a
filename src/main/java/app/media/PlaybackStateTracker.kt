/*
 * Records, from the player callbacks, the last video id, the playback second, whether the video is
 * playing and whether an HTML5 player error occurred. Other error kinds are ignored. restoreVideo
 * uses this record to put the same video back at the saved second after an HTML5 error. If it was
 * playing, the video is loaded, or only cued while the tracker is disabled. If it was not playing,
 * it is cued. The error is cleared after each restore that has a video id.
 */
package app.media

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import youtube.player.listener.AbstractYouTubePlayerListener

internal class PlaybackStateTracker : AbstractYouTubePlayerListener() {
    private var enabled = false
    private var playing = false
    private var error: PlayerError? = null
    private var videoId: String? = null
    private var currentSecond = 0F

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        when (state) {
            PlayerState.ENDED, PlayerState.PAUSED -> playing = false
            PlayerState.PLAYING -> playing = true
            else -> {}
        }
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
        if(error == PlayerError.HTML_5_PLAYER) this.error = error
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun restoreVideo(youTubePlayer: YouTubePlayer) {
        val videoId = videoId ?: return
        if(playing && error === PlayerError.HTML_5_PLAYER) {
            // enabled picks load versus cue here, so a playing video restored while disabled is
            // only cued at currentSecond, not started.
            youTubePlayer.loadOrCue(enabled, videoId, currentSecond)
        } else if(!playing && error === PlayerError.HTML_5_PLAYER) {
            youTubePlayer.cueVideo(videoId, currentSecond)
        }
        error = null
    }
}
