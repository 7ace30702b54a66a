/*
 * Helpers that start a video when allowed and otherwise only cue it at the given second;
 * loadWhenResumed allows starting only while the lifecycle is RESUMED.
 */
package app.media

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

fun YouTubePlayer.loadWhenResumed(lifecycle: Lifecycle, videoId: String, startSeconds: Float) {
    loadOrCue(lifecycle.currentState == Lifecycle.State.RESUMED, videoId, startSeconds)
}

fun YouTubePlayer.loadOrCue(canLoad: Boolean, videoId: String, startSeconds: Float) {
    if(canLoad) loadVideo(videoId, startSeconds)
    else cueVideo(videoId, startSeconds)
}
