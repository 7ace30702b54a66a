package com.calnono.one.sendmoney.navigation

import com.calnono.one.domain.type.access.AccessType

/**
 * Entry point a send-money flow opens with; several SendMoneyNavigation values can map to the same
 * entry.
 */
enum class SendMoneyAccessType: AccessType {
    /**
     * Access to Send money
     */
    TO_SEND_MONEY_HOME,

    /**
     * Access to Send to a favorite contact
     */
    TO_SEND_TO_FAVORITE,

    /**
     * Access to usual sepa transfer flow
     */
    TO_USUAL_SEPA_TRANSFER,

    /**
     * Access to usual no-sepa transfer flow
     */
    TO_USUAL_NO_SEPA_TRANSFER,

    /**
     * Access to historic transfer tab
     */
    TO_TRANSFER_HISTORIC,

    /**
     * Access to scheduled and periodic transfer tab
     */
    TO_SCHEDULED_AND_PERIODIC
}
