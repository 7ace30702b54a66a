/*
 * Two orientation constants, horizontal and vertical, for the online legitimation process.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local

enum class OLPSwayOrientation {
    HORIZONTAL, VERTICAL
}
