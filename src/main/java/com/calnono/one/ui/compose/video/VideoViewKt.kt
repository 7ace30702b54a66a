/*
 * Embeds a VideoView in Compose that starts the given path at once, loops it, and rescales the
 * view once the media is prepared.
 */
package com.calnono.one.ui.compose.video

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.common.view.setAccessibilityImportant

@Composable
fun VideoView(videoUrl: String) {
    val context = LocalContext.current
    AndroidView(
        factory = { factoryContext ->
            createVideoView(context, videoUrl, factoryContext)
        }
    )
}

private fun createVideoView(context: Context, videoUrl: String, factoryContext: Context) = VideoView(context).apply {
    val mediaController =
        MediaController(context).apply {
            // The controller is attached but hidden, so no playback controls appear.
            visibility = View.GONE
        }
    setMediaController(mediaController)
    setVideoPath(videoUrl)
	setAccessibilityImportant(false)
    setOnPreparedListener {
        onVideoPrepared(this, it)
    }
    start()
}

private fun onVideoPrepared(videoView: VideoView, mediaPlayer: MediaPlayer) {
    // For example, a 1920x1080 video (ratio 1.78) in a 1080x1920 view (ratio 0.5625) gives scaleX
    // 3.16, so the width is stretched; swapping the two gives 0.316, so scaleY becomes 3.16.
    val videoRatio = mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight
    val screenRatio = videoView.width.toFloat() / videoView.height
    val scaleX = videoRatio / screenRatio
    if (scaleX >= 1f) {
        videoView.scaleX = scaleX
    } else {
        videoView.scaleY = 1f / scaleX
    }
    mediaPlayer.isLooping = true
}
