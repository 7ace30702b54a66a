/*
 * Lists payee recipient categories, each paired with a string value that, apart from ALL, repeats
 * the constant's own name.
 */
package com.calnono.one.pl.sendmoney.domain.model

enum class PayeeRecipientTypeModel(val value: String) {
    ALL(""),
    DOMESTIC_BENEFICIARY("DOMESTIC_BENEFICIARY"),
    TAX_OFFICE("TAX_OFFICE"),
    INDIVIDUAL_TAX_ACCOUNT("INDIVIDUAL_TAX_ACCOUNT"),
    INDIVIDUAL_ZUS_ACCOUNT("INDIVIDUAL_ZUS_ACCOUNT"),
    KRUS_ACCOUNT("KRUS_ACCOUNT"),
    FOREIGN_BENEFICIARY("FOREIGN_BENEFICIARY")
}
