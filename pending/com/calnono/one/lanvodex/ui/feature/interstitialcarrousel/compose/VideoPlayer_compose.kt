/*
 * Shows a video in a full-size VideoView inside Compose, with playback state owned by the caller.
 * The view reports preparation, errors, showing and requested Play or Pause changes upward, and
 * the caller passes the state back as playbackState for an effect to apply to the prepared
 * MediaPlayer. Lifecycle pauses also request Pause.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

import app.common.view.setAccessibilityImportant
import android.content.Context
import android.media.MediaPlayer
import android.widget.VideoView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import theme.FlameTheme

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    url: String,
    playbackState: PlaybackState,
    theme: FlameTheme,
    onShow: () -> Unit,
    onPrepared: () -> Unit,
    onError: () -> Unit,
    onPlaybackStateChange: (PlaybackState) -> Unit
) {
    val configuration = LocalContext.current.resources.displayMetrics
    val height = configuration.heightPixels
    val width = configuration.widthPixels

    // Keyed on url, so a new url drops the old player reference until the new video is prepared.
    var videoPlayer: MediaPlayer? by remember(url) {
        mutableStateOf(null)
    }

    fun onVideoError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        onError()
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true
    }

    fun onVideoPrepared(view: VideoView, player: MediaPlayer) {
        videoPlayer = player
        onPrepared()
        // Scale the view to the screen according to the video's orientation
        if (player.videoHeight > player.videoWidth) {
            // Portrait videos scale both axes to fill the screen height, e.g. a 2400 px screen
            // over a 1200 px video gives 2.0.
            val videoScale = height.toFloat() / player.videoHeight
            view.scaleX = videoScale
            view.scaleY = videoScale
        } else {
            val videoScale = width.toFloat() / player.videoWidth
            // Landscape and square videos stretch only horizontally and never shrink: a 1080 px
            // screen over a 1920 px video gives 0.5625, raised to 1.
            view.scaleX = videoScale.coerceAtLeast(1f)
        }
        player.seekTo(0)
        onPlaybackStateChange(PlaybackState.Play)
    }

    fun onVideoCompletion(player: MediaPlayer?) {
        // Rewinds to the start and reports Pause, so the video waits at its first frame to be
        // replayed.
        val backupVideoPlayer = videoPlayer
        backupVideoPlayer?.pause()
        backupVideoPlayer?.seekTo(0)
        onPlaybackStateChange(PlaybackState.Pause)
    }

    fun setup(context: Context): VideoView {
        // Runs when the AndroidView factory creates the view; later calls come from ON_RESUME.
        onShow()

        return VideoView(context).apply {
            setVideoPath(url)

            setAccessibilityImportant(false)

            setOnErrorListener(::onVideoError)
            setOnPreparedListener { player -> onVideoPrepared(this, player) }
            setOnCompletionListener(::onVideoCompletion)
        }
    }


    onLifecycleEvent { _, event, _ ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                onPlaybackStateChange(PlaybackState.Pause)
            }

            Lifecycle.Event.ON_RESUME -> {
                onShow()
            }

            else -> {
            }
        }
    }

    // Reruns only when playbackState changes; before preparation the player is null and the change
    // is skipped.
    LaunchedEffect(playbackState) {
        val player = videoPlayer ?: return@LaunchedEffect
        when (playbackState) {
            PlaybackState.Play -> player.start()
            PlaybackState.Pause -> player.pause()
        }
    }

    Box (modifier = modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { context -> setup(context) },
            modifier = Modifier
                .fillMaxSize()
        )
    }
}
