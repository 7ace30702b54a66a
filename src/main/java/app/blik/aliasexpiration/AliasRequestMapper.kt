/*
 * Builds an alias registration request from an existing alias model and a chosen expiration
 * period, turning the period into a date counted from today. toRequest first resolves that date
 * through computeExpirationDate, then copies the model's label, type, alias, acquirer id and
 * merchant id into the request, followed by fixed trailing values.
 */
package app.blik.aliasexpiration

import blik2.BlikRegisterOcAliasRequestModel as RegisterOcAliasRequest
import blik2.BlikOcAliasModel as Scope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.state.OcAliasExpirationTime
import java.util.Calendar
import java.util.Date

class AliasRequestMapper(
    private val timeManager: TimeManager
){
    /**
     * Returns null for NONE, so the request is sent without an expiration date.
     */
    private fun computeExpirationDate(expirationTime: OcAliasExpirationTime): Date? {
        if (expirationTime == OcAliasExpirationTime.NONE) return null

        val months: Int
        // Only the four listed periods map to a month count; any other value throws
        // IllegalArgumentException.
        when (expirationTime) {
            OcAliasExpirationTime.ONE_MONTH -> months = 1
            OcAliasExpirationTime.THREE_MONTHS -> months = 3
            OcAliasExpirationTime.SIX_MONTHS -> months = 6
            OcAliasExpirationTime.TWELVE_MONTHS -> months = 12
            else -> throw IllegalArgumentException()
        }

        // Calendar.add rolls the year over when needed, so TWELVE_MONTHS lands on the same month
        // of the next year, and a day missing in the target month is clamped to that month's last
        // day.
        return timeManager.getToday().apply {
            add(
                Calendar.MONTH,
                months
            )
        }.time

    }

    fun toRequest(expirationTime: OcAliasExpirationTime, model: Scope): RegisterOcAliasRequest {
        val expirationDate = computeExpirationDate(expirationTime)
        return RegisterOcAliasRequest(
            model.aliasLabel,
            model.aliasType,
            model.alias,
            model.acquirerId,
            model.merchantId,
            expirationDate,
            null,
            "Android",
            true
        )
    }
}
