/*
 * Audio view action that carries one flag for received file information.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

data class ReceivedFileInfo(val isActive: Boolean) : AudioViewAction
