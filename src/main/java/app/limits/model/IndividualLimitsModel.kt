/*
 * Groups the mobile app, trusted recipients and online banking limits as one LimitsDto.
 */
package app.limits.model

data class IndividualLimitsModel(
    val mobileApp: LimitItem,
    val trustedRecipients: LimitItem,
    val onlineBanking: LimitItem,
) : LimitsDto
