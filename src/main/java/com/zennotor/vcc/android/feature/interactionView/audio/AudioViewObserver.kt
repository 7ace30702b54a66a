/*
 * Adds consultant-info updates to View2; onDurationChanged defaults to doing nothing, so
 * overriding it is optional.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import mvp.View2

interface AudioViewObserver : View2<AudioViewStateBase> {
    fun onChangeConsultantInfo(name: String, title: String)
    fun onDurationChanged(duration: String, seconds: Long) {}
}
