/*
 * Groups the proxy limit with the mobile app, trusted recipients and online banking limits as a
 * LimitsDto.
 */
package app.limits.model

data class ProxyLimitsModel(
    val proxy: LimitItem,
    val mobileApp: LimitItem,
    val trustedRecipients: LimitItem,
    val onlineBanking: LimitItem,
) : LimitsDto
