/*
 * Immutable snapshot of the limits screen. For both cash and shop it holds the editable daily
 * limit wrapped in Validatable with a BlikLimitErrorState, the amount left and a warning level,
 * plus a cheque limit, the currency and the loading mode. As a data class it compares every field
 * by equals, so BigDecimal scale matters: 0 and 0.00 are unequal.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

import app.validation.Validatable
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.blik.domain.usecase.limitsv2.BlikLimitWarningLevel
import java.math.BigDecimal

data class BlikLimitsViewState(
    val dailyCashLimit: Validatable<BigDecimal, BlikLimitErrorState>,
    val dailyCashLimitLeft: BigDecimal,
    val dailyCashState: BlikLimitWarningLevel,
    val dailyShopLimit: Validatable<BigDecimal, BlikLimitErrorState>,
    val dailyShopLimitLeft: BigDecimal,
    val dailyShopState: BlikLimitWarningLevel,
    val chequeLimit: BigDecimal,
    val currencyModel: CurrencyModel,
    val loadingState: LoadingState,
) {
    companion object {
        /**
         * Starting state: every amount is zero, both limits are wrapped with a null second
         * argument, warning levels are NONE, the currency is ZLOTY and loading is SKELETON.
         */
        val EMPTY = BlikLimitsViewState(
            dailyShopLimit = Validatable(BigDecimal(0), null),
            dailyCashLimit = Validatable(BigDecimal(0), null),
            currencyModel = CurrencyModel.ZLOTY,
            dailyShopState = BlikLimitWarningLevel.NONE,
            dailyCashState = BlikLimitWarningLevel.NONE,
            dailyCashLimitLeft = BigDecimal(0),
            dailyShopLimitLeft = BigDecimal(0),
            chequeLimit = BigDecimal(0),
            loadingState = LoadingState.SKELETON,
        )
    }
}
