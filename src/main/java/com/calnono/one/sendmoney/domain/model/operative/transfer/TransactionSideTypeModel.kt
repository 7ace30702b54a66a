/*
 * Two-value enum marking a transaction side as SOURCE or DESTINATION.
 */
package com.calnono.one.sendmoney.domain.model.operative.transfer

enum class TransactionSideTypeModel {
    SOURCE, DESTINATION
}
