/*
 * Names three payment types, NORMAL, EXPRESS and URGENT, with no attached data.
 */
package com.calnono.one.pl.sendmoney.domain.model.transfer

enum class PaymentTypeModel {
    NORMAL, EXPRESS, URGENT
}
