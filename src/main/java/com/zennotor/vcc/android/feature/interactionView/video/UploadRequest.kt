/*
 * Wraps a private Boolean flag as a VideoView2 value. Outside code cannot read the flag, but it
 * still decides equals, hashCode and toString.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class UploadRequest(private val isActive: Boolean): VideoView2
