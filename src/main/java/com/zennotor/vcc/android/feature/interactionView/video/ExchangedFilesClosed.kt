package com.zennotor.vcc.android.feature.interactionView.video

/**
 * The exchanged-files screen opened from the video view was closed; it carries no data. A plain
 * class, so every instance is a new model on the state stream.
 */
class ExchangedFilesClosed : VideoView2
