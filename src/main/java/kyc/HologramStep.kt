package kyc

import com.zennotor.vcc.android.feature.kyc.local.KycHologramSwayType

/**
 * A hologram step: message is the step title shown as a hint, type the sway direction asked for.
 */
data class HologramStep(
	val message: String,
	val type: KycHologramSwayType
) : KycState
