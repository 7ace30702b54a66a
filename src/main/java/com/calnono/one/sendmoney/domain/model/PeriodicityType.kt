/*
 * Ten periodicity constants, kept intact by @Keep against shrinking and renaming.
 */
package com.calnono.one.sendmoney.domain.model

import androidx.annotation.Keep

@Keep
enum class PeriodicityType {
    OTHER, FIXED, DAILY, WEEK, MONTHLY, BIMONTHLY, TRIMONTHLY, HALF_YEARLY, ANNUAL, BIANNUAL
}
