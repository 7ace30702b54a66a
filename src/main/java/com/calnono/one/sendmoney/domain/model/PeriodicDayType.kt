/*
 * Two-value enum, PREVIOUS_DAY or NEXT_DAY, with no members beyond its constants.
 */
package com.calnono.one.sendmoney.domain.model

enum class PeriodicDayType { PREVIOUS_DAY, NEXT_DAY }
