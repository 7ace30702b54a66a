/*
 * Helpers for interstitial media. They classify a URL by its file extension, read the close-button
 * delay and the autoplay flag from SettingsStore, set up a VideoView whose progress is reported
 * through VideoState callbacks, and reveal a view after a delay. resolveMediaType decides the kind
 * of media, and setupVideo then drives playback and the play button.
 */
package mediatype

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.result.ColorIds
import app.common.view.getColorCompat
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.config.SettingsStore
import java.util.Locale

internal const val INTERSTITIAL_ENABLED_AUTOPLAY_VIDEO = "interstitialsEnabledAutoPlayVideo"
internal const val INTERSTITIAL_CLOSE_BUTTON_DELAY = "interstitialCloseButtonDelay"

/**
 * Extensions are matched as case-insensitive substrings anywhere in the URL, and image types are
 * checked first: "x/clip.MP4" gives VideoType, "a.png?v=.mp4" gives ImageType, and an unknown
 * extension also falls back to ImageType.
 */
fun String?.resolveMediaType(): MediaType2 {
    val url = this
    val supportedImageTypes = listOf(".JPG", ".PNG", ".SVG")
    val gifType = arrayOf(".GIF")
    val supportVideo = arrayOf(".MP4", ".MOV", ".AVI", ".MKV")

    return when {
        url != null -> {
            when {
                supportedImageTypes.any { imageType ->
                    url.lowercase(Locale.ROOT).contains(imageType.lowercase(Locale.ROOT))
                } -> MediaType2.ImageType
                url.lowercase(Locale.ROOT).contains(gifType[0].lowercase(Locale.ROOT)) -> MediaType2.GifType
                else -> {
                    supportVideo.indices.any { video ->
                        url.lowercase(Locale.ROOT).contains(supportVideo[video].lowercase(Locale.ROOT))
                    }.let {
                        if (it) MediaType2.VideoType else MediaType2.ImageType
                    }
                }
            }
        }
        else -> MediaType2.NullType
    }
}

/**
 * The setting is a string of seconds: "5" gives 5000 ms, a missing value gives 3 and so 3000 ms,
 * and non-numeric text is caught and gives 3000 ms.
 */
fun SettingsStore.getInterstitialCloseDelay(): Long =
    try {
        val seconds = getString(INTERSTITIAL_CLOSE_BUTTON_DELAY, 3.toString())?.toInt() ?: 3
        (seconds * 1000).toLong()
    } catch (e: NumberFormatException) {
        3000L
    }

fun SettingsStore.isAutoPlayVideoEnabled() =
    try {
        getBoolean(INTERSTITIAL_ENABLED_AUTOPLAY_VIDEO, false)
    } catch (e: NumberFormatException) {
        false
    }

/**
 * LoadingState is reported and the play button hidden before loading starts. The controller is
 * attached but hidden, so no playback controls show.
 */
fun VideoView.setupVideo(playButton: View, urlVideo: String, autoplay: Boolean, videoState: (VideoState) -> Unit) {
    videoState(VideoState.LoadingState)
    playButton.setGone()
    val mediaController = MediaController(context)
    mediaController.visibility = View.GONE
    setBackgroundColor(getColorCompat(ColorIds.videoLoadingBackground))
    setMediaController(mediaController)
    setVideoPath(urlVideo)
    setAccessibilityImportant(false)
    // Returning true marks the error as handled, so VideoView does not show its own error dialog.
    setOnErrorListener { _, _, _ ->
        videoState(VideoState.ErrorState)
        true
    }
    setOnPreparedListener { mediaPlayer ->
        videoState(VideoState.ReadyState)

        // Only landscape videos are resized; portrait videos keep their existing layout.
        if (mediaPlayer.videoWidth > mediaPlayer.videoHeight) {
            scaleVideoToWidth(this, mediaPlayer)
        }

        mediaPlayer.isLooping = true

        if (autoplay) {
            playButton.setGone()
            start()
        } else {
            // Seeking to 500 ms shows a preview frame while waiting for the user to press play.
            seekTo(500)
            playButton.setVisible()
            playButton.setDefaultThrottledClickListener {
                // Guards against throttled repeat taps while the video is already playing.
                if (!isPlaying) {
                    playButton.setGone()
                    start()
                }
            }
        }
        // The background switches from the loading colour to the ready colour once the video is
        // prepared.
        this.setBackgroundColor(this.getColorCompat(ColorIds.videoReadyBackground))
    }
}

/**
 * Keeps the aspect ratio at the view's current width: a 1080-pixel-wide view and a 1920x1080 video
 * give a factor of 0.5625 and a height of 607. This needs ConstraintLayout layout params and a
 * view that has already been measured.
 */
private fun scaleVideoToWidth(videoView: VideoView, mediaPlayer: MediaPlayer) {
    val width = videoView.width
    val scalingFactor = width.toFloat() / mediaPlayer.videoWidth
    val newHeight = (mediaPlayer.videoHeight * scalingFactor).toInt()
    (videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

        this.width = width
        height = newHeight
    }
}

fun View.showViewAfterDelay(delayMilliseconds: Long) {
    // Posted to the main looper, so visibility changes on the UI thread; the returned Handler is
    // not kept, so the post cannot be cancelled.
    Handler(Looper.getMainLooper()).postDelayed({
        visibility = View.VISIBLE
    }, delayMilliseconds)
}
