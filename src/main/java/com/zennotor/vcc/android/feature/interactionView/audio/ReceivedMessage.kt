/*
 * Audio view action that carries one flag for received message activity.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

data class ReceivedMessage(val isActive: Boolean) : AudioViewAction
