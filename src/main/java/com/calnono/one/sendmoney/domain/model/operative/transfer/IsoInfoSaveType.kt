/*
 * Three choices of what ISO info to save: all, creditor name, or account.
 */
package com.calnono.one.sendmoney.domain.model.operative.transfer

enum class IsoInfoSaveType {
    ALL, ONLY_CREDITOR_NAME, ONLY_ACCOUNT
}
