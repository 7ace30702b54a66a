/*
 * Marker with no fields; two separate instances are never equal to each other.
 */
package com.zennotor.vcc.android.feature.interactionView.video

class NoOpUpdate : VideoView2
