/*
 * Marker with no data; not a data class, so equality is identity.
 */
package com.zennotor.vcc.android.feature.interactionView.video

class NoOpEvent : VideoView2
