/*
 * Audio view action for a conference ending that carries no data.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

/**
 * It is not a data class, so two instances compare by identity.
 */
class ConferenceEnded : AudioViewAction
