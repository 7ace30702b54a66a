/*
 * Lists the statuses a transaction can carry, with UNKNOWN among them.
 */
package com.calnono.one.domain.model.common

enum class TransactionStatus {
    NORMAL, ONLINE, PENDING_LOCATION, UNABLE_TO_LOCATE, UNKNOWN
}
