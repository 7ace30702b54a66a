/*
 * A name and title pair; as a TimerEvent, VideoPresenter leaves the view state unchanged.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class ConsultantInfoUpdateAction(
    val name: String,
    val title: String
) : TimerEvent
