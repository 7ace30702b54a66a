/*
 * Model stating whether the microphone is enabled, sent as a VideoView2.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class Microphone(val isEnabled: Boolean) : VideoView2
