package com.zennotor.vcc.android.feature.interactionView.audio

import audio.mapper.AudioBriteNor

/**
 * Applies an audio model to the demo view state: the wrapped AudioViewState goes through
 * AudioBriteNor, the way ChatViewStateReducer applies chat models through ChatBriteNor.
 */
object AudioStateReducer {

    fun reduce(currentViewState: DemoAudioViewState, model: AudioViewAction): DemoAudioViewState =
        currentViewState.copy(
            baseAudioViewState = AudioBriteNor.map(currentViewState.baseAudioViewState, model)
        )
}
