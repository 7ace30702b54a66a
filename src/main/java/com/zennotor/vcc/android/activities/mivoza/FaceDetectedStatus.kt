package com.zennotor.vcc.android.activities.mivoza

/**
 * The WebRTC camera view never emits these values. Only the fallback view can.
 */
enum class FaceDetectedStatus {
    Neutral,

    /*
     * detected and fit frame
     */
    Positive,

    /*
     * face not detected or detected but not fit frame
     */
    Negative
}
