/*
 * Four sender modes; their declaration order fixes each constant's ordinal.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common

enum class SenderMode {
    DEFAULT, OLP, KYC, SCREENSHARING
}
