/*
 * Reasons a picture capture fails: user cancellation, missing preview view, or missing or invalid
 * JPEG data.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto

enum class TakePictureFailureType {
    USER_CANCELLED,
    CAMERA_PREVIEW_VIEW_IS_NULL,
    PHOTO_JPEG_DATA_IS_NULL,
    PHOTO_JPEG_DATA_IS_INVALID
}
