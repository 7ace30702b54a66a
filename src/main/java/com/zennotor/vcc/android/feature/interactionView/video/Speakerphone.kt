/*
 * Carries one Boolean, isEnabled, as a VideoView2 value that is compared by that flag alone.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class Speakerphone(val isEnabled: Boolean): VideoView2
