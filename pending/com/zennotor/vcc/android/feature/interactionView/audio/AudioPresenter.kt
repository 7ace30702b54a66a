package com.zennotor.vcc.android.feature.interactionView.audio

class AudioPresenter(private val interactor: AudioInteractionView) :
    app.audio.presenter.AudioPresenter<AudioViewStateBase, AudioViewAction, AudioInteractionView>(
        interactor
    ) {

    /**
     * Starts idle and must stay a DemoAudioViewState for the cast below.
     */
    override var viewState: AudioViewStateBase =
        DemoAudioViewState()

    override fun createModelMapper(model: AudioViewAction): AudioViewStateBase =
        if (model is TimerAction) {
            // TimerActions skip the reducer; the result is whatever viewState the base class
            // leaves.
            super.onModelChanged(model)
            viewState
        } else
            AudioStateReducer.reduce(viewState as DemoAudioViewState, model)

    override fun createInteractor() = interactor

}
