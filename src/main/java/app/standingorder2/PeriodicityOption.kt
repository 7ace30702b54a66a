package app.standingorder2

import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.standingorderv2.StandingOrderPeriod

/**
 * Selection criteria for repetitive installments of a standing order.
 */
sealed interface PeriodicityOption {
    /**
     * Selection for a predefined [type] of repetition.
     */
    data class Predefined(val type: PeriodicityType) : PeriodicityOption

    /**
     * Selection for a [period] of repetition, repeating each [unit].
     */
    data class Custom(
        val period: StandingOrderPeriod,
        val unit: Int,
    ) : PeriodicityOption
}
