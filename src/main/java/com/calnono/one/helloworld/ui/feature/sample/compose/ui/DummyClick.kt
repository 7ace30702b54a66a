package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.content.Context
import app.common.view.showToast

/** The samples' click: the body of OneFloatingButtonSamples' local dummyClick, with its captured Context passed in. */
internal fun dummyClick(context: Context) {
    context.showToast("Button clicked")
}
