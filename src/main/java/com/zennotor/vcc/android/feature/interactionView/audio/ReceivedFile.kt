/*
 * Audio view action that carries one flag for received-file activity.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

data class ReceivedFile(val isActive: Boolean) : AudioViewAction
