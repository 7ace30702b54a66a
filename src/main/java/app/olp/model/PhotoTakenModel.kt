/*
 * Not a data class, so equality compares instances, not photo bytes.
 */
package app.olp.model

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType

class PhotoTakenModel(val photoTaken: ByteArray, val photoTakenType: OLPTakePhotoType) :
  OlpModel
