/*
 * Model carrying one flag that tells whether starting the camera is blocked.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class CameraStartingBlocked(val isCameraStartingBlocked: Boolean) : VideoView2
