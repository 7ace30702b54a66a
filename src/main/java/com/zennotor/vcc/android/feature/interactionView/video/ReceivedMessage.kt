/*
 * Carries one isActive flag for a received message, as a VideoView2.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class ReceivedMessage(val isActive: Boolean) : VideoView2
