/*
 * Lists the kinds of filter error; only a wrong amount range exists.
 */
package com.calnono.one.loans.ui.feature.filter

enum class FilterErrorType {
    WRONG_AMOUNT_RANGE
}
