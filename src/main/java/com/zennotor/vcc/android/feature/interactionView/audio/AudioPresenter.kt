/*
 * Turns audio view actions into view states. Timer actions go to the base presenter and keep its
 * current state, and every other action goes through AudioStateReducer.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

class AudioPresenter(private val interactor: AudioInteractionView) :
    app.audio.presenter.AudioPresenter(
        interactor
    ) {

    init {
        setViewState(DemoAudioViewState())
    }

    override fun createViewState(model: AudioViewAction): AudioViewStateBase =
        if (model is TimerAction) {
            // The base presenter handles the action, and the state current after that call is
            // returned.
            super.onModelChanged(model)
            getViewState()
        } else
            AudioStateReducer.reduce(getViewState() as DemoAudioViewState, model)

    override fun createInteractor() = interactor

}
