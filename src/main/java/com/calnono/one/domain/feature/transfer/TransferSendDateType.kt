/*
 * Send-date kinds that TransferPredefinedData can hold as its restricted send date type.
 */
package com.calnono.one.domain.feature.transfer

enum class TransferSendDateType {
    NOW,
    SCHEDULED,
    REGULAR
}
