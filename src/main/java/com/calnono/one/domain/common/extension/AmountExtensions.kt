/*
 * Adds arithmetic, scaling and sign helpers to AmountModel. Each result is a new AmountModel built
 * from the BigDecimal value and the receiver's currency.
 */
package com.calnono.one.domain.common.extension

import com.calnono.one.domain.model.common.AmountModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Operator form of add, so `a + b` runs add's currency check.
 */
operator fun AmountModel.plus(other: AmountModel) = add(other)

/**
 * A null amount returns the receiver itself. A different currency code makes require throw
 * IllegalArgumentException. Example: 10.50 + 2.25 in one currency gives 12.75.
 */
fun AmountModel.add(amount: AmountModel?) = amount?.let {
    require(currency.code == it.currency.code) { "Different currency. Unable to add amounts together" }
    AmountModel(value + it.value, currency)
}
    ?: this

/**
 * With abs = true the difference is made non-negative, so 5 minus 8 gives 3 instead of -3.
 */
fun AmountModel.remove(amount: AmountModel?, abs: Boolean = false) = amount?.let {
    require(currency.code == it.currency.code) { "Different currency. Unable to add amounts together" }
    if (abs)
        AmountModel((value - it.value).abs(), currency)
    else
        AmountModel(value - it.value, currency)
}
    ?: this

/**
 * Example: 2.345 at scale 2 with HALF_UP becomes 2.35.
 */
fun AmountModel.setScale(scale: Int, roundingMode: RoundingMode) =
    AmountModel(value.setScale(scale, roundingMode), currency)

/**
 * A zero value is neither negative nor positive, so both properties are false for it.
 */
val AmountModel.isNegative: Boolean
    get() = value < BigDecimal.ZERO

val AmountModel.isPositive: Boolean
    get() = value > BigDecimal.ZERO

fun AmountModel.absoluteAmount(): AmountModel {
    return AmountModel(value.abs(), currency)
}

fun AmountModel.negateAmount(): AmountModel {
    return AmountModel(value.negate(), currency)
}
