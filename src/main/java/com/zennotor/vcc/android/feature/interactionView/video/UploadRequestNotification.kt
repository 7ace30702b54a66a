/*
 * Wraps a public isActive flag as a VideoView2 value, and equality compares only that flag.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class UploadRequestNotification(val isActive: Boolean): VideoView2
