/*
 * Groups the settings into five nested immutable sections, one per area: phone transfer, limits,
 * payments, contactless and no-code payments. Each section is its own data class, so callers can
 * replace one group with copy and leave the rest unchanged. Contactless settings are a sealed
 * choice rather than plain flags.
 */
package blik.settings

import java.math.BigDecimal

data class BlikSettingsModel(
    val phoneTransferSettings: PhoneTransferSettings,
    val limitsSettings: LimitsSettings,
    val paymentsSettings: PaymentsSettings,
    val contactlessPaymentsSettings: ContactlessPaymentsSettings,
    val noCodePaymentsSettings: NoCodePaymentsSettings
) {
    data class PhoneTransferSettings(
        val isEnabled: Boolean,
        val isPhoneNumberMismatched: Boolean
    )

    /**
     * Limits are BigDecimal, so amounts keep exact decimal scale; equality also compares scale, so
     * 100 and 100.00 differ.
     */
    data class LimitsSettings(
        val dailyWithdrawalLimit: BigDecimal,
        val dailyShoppingLimit: BigDecimal,
        val changeTransactionLimitsVisible: Boolean
    )

    data class PaymentsSettings(
        val isBlikBeforeEnabled: Boolean,
        val isMicroPaymentEnabled: Boolean,
    )

    /**
     * Sealed, so a when over it must handle both cases. Activated carries an on/off flag, while
     * Deactivated has no flag to read.
     */
    sealed interface ContactlessPaymentsSettings {
        data class Activated(val isEnabled: Boolean) : ContactlessPaymentsSettings
        data object Deactivated : ContactlessPaymentsSettings
    }

    /**
     * accountLabel may be null, so readers must handle a missing label.
     */
    data class NoCodePaymentsSettings(
        val accountLabel: String?,
        val areTransactionDetailsVisibleBeforeLogin: Boolean
    )
}
