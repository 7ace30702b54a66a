/*
 * Flow state whose only data is the sway orientation value.
 */
package app.olp.model

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPSwayOrientation

data class OLPDocumentVerificationModel(val swayOrientation: OLPSwayOrientation) : OlpModel
