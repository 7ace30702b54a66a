package com.zennotor.vcc.android.feature.interactionView.video

import com.zennotor.vcc.android.feature.interactionView.video.interactor.PelvitorVideoInteractorContract as VideoInteractorContract
import eU.InteractionVideoPresenter

class VideoPresenter(interactor: VideoInteractorContract) : InteractionVideoPresenter(interactor) {

    private val interactor: VideoInteractorContract = interactor

    /**
     * createViewState casts this state to DemoVideoViewState, so it must keep that type.
     */
    private var state: VideoState = DemoVideoViewState()

    override fun getViewState(): VideoState = state

    /**
     * Accepts any VideoState, but createViewState throws ClassCastException unless it is a
     * DemoVideoViewState.
     */
    override fun setViewState(state: VideoState) {
        this.state = state
    }

    fun getInteractor(): VideoInteractorContract = interactor

    override fun createViewState(model: VideoView2): VideoState {
        if (model is TimerEvent) {
            // Consultant info and avatar updates go to the base presenter; the view state stays as it is
            super.onModelChanged(model)
            return getViewState()
        } else {
            // The reducer returns the next state. This method does not store it.
            return VideoStateReducer.reduce(getViewState() as DemoVideoViewState, model)
        }
    }

    override fun createInteractor(): VideoInteractorContract {
        // Returns the same interactor every time. No new instance is created.
        return getInteractor()
    }

}
