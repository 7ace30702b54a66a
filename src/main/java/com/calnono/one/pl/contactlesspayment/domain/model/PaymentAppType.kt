/*
 * Names one of two payment apps.
 */
package com.calnono.one.pl.contactlesspayment.domain.model

enum class PaymentAppType {
    SANTANDER, GOOGLE_PAY
}
