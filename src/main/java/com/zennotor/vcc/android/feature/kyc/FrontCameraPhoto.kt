/*
 * Reports a front-camera photo only when the front camera is active and the photo type is a face
 * or face-with-document photo.
 */
package com.zennotor.vcc.android.feature.kyc

import com.zennotor.vcc.android.rest.PhotoType

internal fun isFrontCameraPhoto(
    photoType: PhotoType?,
    usingFrontCamera: Boolean
) = matchesFrontCameraPhoto(photoType, usingFrontCamera)

private fun matchesFrontCameraPhoto(
    photoType: PhotoType?,
    usingFrontCamera: Boolean
) = (photoType == PhotoType.FaceWithDocumentPhoto && usingFrontCamera) ||
        (photoType == PhotoType.FacePhoto && usingFrontCamera)
