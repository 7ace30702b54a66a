/*
 * Value holder, and because BigDecimal equality checks scale, amounts 1.0 and 1.00 differ.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import java.math.BigDecimal

data class GetScaScenarioUseCaseInput(val amount: BigDecimal, val challenge: String)
