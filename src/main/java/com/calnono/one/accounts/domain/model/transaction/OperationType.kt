/*
 * Two operation directions, DEBIT and CREDIT, with no extra behaviour.
 */
package com.calnono.one.accounts.domain.model.transaction

enum class OperationType {
    DEBIT,
    CREDIT,
}
