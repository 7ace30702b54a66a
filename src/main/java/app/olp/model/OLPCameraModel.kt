/*
 * Flow state whose only data is an OLPTakePhotoType value.
 */
package app.olp.model

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType

data class OLPCameraModel(val takePhotoType: OLPTakePhotoType) : OlpModel
