/*
 * Holds one alert subscription with its parameters and delivery channels, and derives a status
 * that follows the channels.
 */
package alerts24.model

import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionParameterType

data class Alerts24SubscriptionModel(
    val number: String?,
    val accountId: String?,
    val systemId: Long?,
    val description: String,
    val type: Int,
    val status: String,
    val parameterType: Alerts24SubscriptionParameterType?,
    val parameterValue: String?,
    val parameterAllowedValues: List<Long>?,
    val emailChannel: Boolean,
    val smsChannel: Boolean,
    val pushChannel: Boolean,
    val stamp: Long?
) {
    private fun hasActiveChannel(): Boolean = emailChannel || smsChannel || pushChannel

    /**
     * For example, status DELETED with smsChannel true gives ACTIVE, and ACTIVE with all three
     * channels off gives DELETED; any other status is returned unchanged.
     */
    fun effectiveStatus(): String {
        return when {
            status == "DELETED" && hasActiveChannel() -> "ACTIVE"
            status == "ACTIVE" && !hasActiveChannel() -> "DELETED"
            else -> status
        }
    }
}
