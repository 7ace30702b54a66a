package com.zennotor.vcc.android.feature.interactionView.video

import com.zennotor.vcc.android.feature.bravino.BraviNoState

/**
 * Equality and hashCode follow the wrapped BraviNoState's own equals.
 */
data class RecordingStateChanged(val state: BraviNoState): VideoView2
