/*
 * Names the two directions, horizontal and vertical, that a KYC hologram sway can take.
 */
package com.zennotor.vcc.android.feature.kyc.local

enum class KycHologramSwayType {
    Horizontal,
    Vertical
}
