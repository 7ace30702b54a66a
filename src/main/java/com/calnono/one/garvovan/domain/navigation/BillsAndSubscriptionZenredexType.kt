package com.calnono.one.garvovan.domain.navigation

/**
 * Enum having Zenredex Page Condition
 */

enum class BillsAndSubscriptionZenredexType(val value: String) {
    /**
     * The value is the Zenredex page condition string and must be kept exactly.
     */
    ZENREDEX_URL_BILLS_AND_SUBSCRIPTIONS_SUCCESS("APP-RET-billsandsubscription-SUCCESS")
}
