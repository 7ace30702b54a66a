/*
 * Supplies the view-state storage that BaseMvpPresenter needs for audio presenters and joins
 * AudioControls and MediaControls into the contract that subclasses implement. The state starts as
 * a fresh AudioViewState, and setViewState replaces it wholesale.
 */
package app.audio.presenter

import app.tree.factory.MediaControls
import com.zennotor.vcc.android.architecture.mvp.common.BaseMvpPresenter
import com.zennotor.vcc.android.feature.interactionView.audio.AudioInteractionView
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewAction
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewObserver
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewState
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewStateBase

abstract class AudioPresenterBase : BaseMvpPresenter<AudioViewObserver, AudioViewStateBase, AudioInteractionView, AudioViewAction>(), AudioControls, MediaControls {

    /**
     * Non-null from construction, so getViewState never returns null.
     */
    private var state: AudioViewStateBase = AudioViewState()

    override fun getViewState(): AudioViewStateBase = state

    override fun setViewState(viewState: AudioViewStateBase) {
        state = viewState
    }

}
