/*
 * Base presenter for the video screen. It keeps the view state in memory, starting from a default
 * VideoViewState that setViewState replaces as a whole. Subclasses supply the behaviour for the
 * video callbacks and media controls.
 */
package eU

import app.tree.factory.MediaControls
import com.zennotor.vcc.android.architecture.mvp.common.BaseMvpPresenter
import com.zennotor.vcc.android.feature.interactionView.video.VideoCallbacks
import com.zennotor.vcc.android.feature.interactionView.video.VideoView2 as VideoModel
import com.zennotor.vcc.android.feature.interactionView.video.VideoScreen
import com.zennotor.vcc.android.feature.interactionView.video.VideoState
import com.zennotor.vcc.android.feature.interactionView.video.VideoViewState
import com.zennotor.vcc.android.feature.interactionView.video.interactor.PelvitorVideoInteractorContract

abstract class BaseVideoPresenter :
    BaseMvpPresenter<VideoScreen, VideoState, PelvitorVideoInteractorContract, VideoModel>(),
    VideoCallbacks, MediaControls {

    /**
     * Lives only in this presenter instance, so a new instance starts again from a fresh
     * VideoViewState.
     */
    private var state: VideoState =
        VideoViewState()

    override fun getViewState(): VideoState = state

    override fun setViewState(newViewState: VideoState) {
        state = newViewState
    }
}
