/*
 * Holds an optional rotated width, height and rotation for a frame, each null by default; toString
 * prints all three, nulls included.
 */
package com.zennotor.vcc.android.activities.mivoza

data class WebRtcVideoFrameParameters(private val rotatedWidth: Int? = null,
                                      private val rotatedHeight: Int? = null,
                                      private val rotation: Int? = null) {

    override fun toString(): String =
        "WebRtcVideoFrameParameters[rotatedWidth:$rotatedWidth, rotatedHeight:$rotatedHeight, rotation:$rotation]"
}
