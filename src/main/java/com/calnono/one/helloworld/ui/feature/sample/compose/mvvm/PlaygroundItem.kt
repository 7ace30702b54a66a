package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

/** One row of the compose playground's list; the row shows its text. */
data class PlaygroundItem(val text: String)
