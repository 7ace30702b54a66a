/*
 * Audio view action that carries a single microphone enabled flag.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

data class Microphone(val isEnabled: Boolean) : AudioViewAction
