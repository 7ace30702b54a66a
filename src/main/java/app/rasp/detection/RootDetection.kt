/*
 * Root check outcome, with separate flags and confidence values for rooting and root cloaking,
 * plus the proofs found.
 */
package app.rasp.detection

import com.braladex.android.rasp.RootDetectionProof

data class RootDetection(
    val isRooted: Boolean,
    val rootDetectionConfidence: Float,
    val isRootCloaked: Boolean,
    val rootCloakDetectionConfidence: Float,
    val rootDetectionProofs: List<RootDetectionProof>
) : Detection()
