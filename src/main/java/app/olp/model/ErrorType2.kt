/*
 * A closed set of failures: camera, taking a picture, upload, or unknown.
 */
package app.olp.model

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.takephoto.TakePictureFailureType

sealed class ErrorType2 {

  object CameraError : ErrorType2()

  class TakePictureError(type: TakePictureFailureType) : ErrorType2()

  object UploadError : ErrorType2()

  object UnknownError :  ErrorType2()
}
