/*
 * Wraps one Boolean flag, isActive, as a VideoView2 value. Two instances are equal exactly when
 * their flags match.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class ReceivingFile(val isActive: Boolean): VideoView2
