/*
 * Groups editable limits for three channels plus an info-visibility flag.
 */
package limits.edit

data class IndividualLimitsEditModel(
    val mobileApp: LimitEditItem,
    val trustedRecipients: LimitEditItem,
    val onlineBanking: LimitEditItem,
    val showInfo: Boolean
)
