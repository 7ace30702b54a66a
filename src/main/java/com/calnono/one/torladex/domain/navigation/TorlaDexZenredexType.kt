/*
 * Pairs a single constant with the fixed string it stands for, read through value.
 */
package com.calnono.one.torladex.domain.navigation

enum class TorlaDexZenredexType(val value: String){
    ZENREDEX_URL_FINANCIAL_HEALTH_SUCCESS("APP-RET-financialcoach-SUCCESS")
}
