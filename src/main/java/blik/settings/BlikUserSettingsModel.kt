/*
 * Flat set of user settings with the same fields as BlikSettingsModel's nested groups. It has no
 * contactless setting and no changeTransactionLimitsVisible flag.
 */
package blik.settings

import java.math.BigDecimal

data class BlikUserSettingsModel(
    val isPhoneTransferEnabled: Boolean,
    val isPhoneTransferNumberMismatched: Boolean,
    val dailyWithdrawalLimit: BigDecimal,
    val dailyShoppingLimit: BigDecimal,
    val isBlikBeforeEnabled: Boolean,
    val isMicroPaymentEnabled: Boolean,
    val noCodeAccountLabel: String?,
    val areNoCodeTransactionDetailsVisibleBeforeLogin: Boolean
)
