/*
 * Model stating whether the preview is maximized, sent as a VideoView2.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class PreviewMaximized(val isMaximized: Boolean) : VideoView2
