/*
 * Lists the two group kinds, details and transactions, visible only inside this module.
 */
package com.calnono.one.funds.ui.feature.home.bottomcontent

internal enum class FundHomeGroupType {
    DETAILS,
    TRANSACTIONS
}
