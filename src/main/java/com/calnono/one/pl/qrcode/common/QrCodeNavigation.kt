/*
 * Internal navigation targets for the QR feature; SCAN_PAY maps to the "scan_pay" deep link.
 */
package com.calnono.one.pl.qrcode.common

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class QrCodeNavigation : InternalNavigation {
    SCAN_PAY;

    override val navigationName = name
    override val deepLink: String
        get() = when (this) {
            SCAN_PAY -> "scan_pay"
        }
}
