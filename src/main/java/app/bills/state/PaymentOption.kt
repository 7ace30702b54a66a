/*
 * Models the payment choices for a bill as a sealed set of five data classes, each with an
 * optional amount in value that defaults to null. DeferredPayment and FixedFee also implement
 * AmountRange, exposing their minimum, maximum and increment amounts as start, end and step.
 * Because these are data classes, equality compares only constructor fields and not these getters.
 */
package app.bills.state

import com.calnono.one.domain.model.common.AmountModel

sealed interface PaymentOption {

    val value: AmountModel?

    data class InmediatePayment (
        override val value: AmountModel? = null
    ) : PaymentOption

    data class MinimumPayment (
        override val value: AmountModel? = null
    ) : PaymentOption

    data class MonthlyPayment (
        override val value: AmountModel? = null
    ) : PaymentOption

    data class DeferredPayment (
        override val value: AmountModel? = null,
        val minModaliAmount: AmountModel? = null,
        val maxModaliAmount: AmountModel? = null,
        val incModaliAmount: AmountModel? = null,
        val minAmortAmount: AmountModel? = null,
        val description : String?
    ) : PaymentOption, AmountRange {

        override val step: AmountModel? get() = incModaliAmount

        override val end: AmountModel? get() = maxModaliAmount

        override val start: AmountModel? get() = minModaliAmount
    }

    data class FixedFee (
        override val value: AmountModel? = null,
        val minModaliAmount: AmountModel? = null,
        val maxModaliAmount: AmountModel? = null,
        val incModaliAmount: AmountModel? = null,
        val minAmortAmount: AmountModel? = null,
        val description : String?
    ) : PaymentOption, AmountRange {

        override val step get() = incModaliAmount

        override val end get() = maxModaliAmount

        override val start get() = minModaliAmount
    }
}
