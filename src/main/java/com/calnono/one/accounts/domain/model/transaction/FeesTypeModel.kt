/*
 * Two fee type values, TRANSACTION and CASH, with no extra behaviour.
 */
package com.calnono.one.accounts.domain.model.transaction

enum class FeesTypeModel {
    TRANSACTION, CASH
}
