/*
 * Decides which period types are picked from a predefined set: all except YEAR and DAY.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType

fun PeriodType.supportsSelectionFromPredefinedValueSet(): Boolean {
    return this != PeriodType.YEAR && this != PeriodType.DAY
}
