/*
 * Dagger factory whose single object returns itself from create and builds a new
 * BlikLimitWarningCalculator on every get.
 */
package com.calnono.one.pl.blik.domain.usecase.limitsv2

import dagger.internal.Factory

object BlikLimitWarningCalculatorFactory : Factory<BlikLimitWarningCalculator> {
    override fun get(): BlikLimitWarningCalculator = newInstance()

    @JvmStatic
    fun create(): BlikLimitWarningCalculatorFactory = this

    @JvmStatic
    fun newInstance() = BlikLimitWarningCalculator()
}
