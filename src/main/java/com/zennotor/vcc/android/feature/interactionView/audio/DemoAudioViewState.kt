/*
 * Wraps an AudioViewState and forwards every AudioViewStateBase property to it by delegation,
 * which is the type AudioPresenter expects.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

data class DemoAudioViewState(val baseAudioViewState: AudioViewState = AudioViewState()) :
    AudioViewStateBase by baseAudioViewState
