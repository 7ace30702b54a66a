/*
 * The two destinations a scan-pay transfer can take: send-money or split-payment.
 */
package com.calnono.one.pl.sendmoney.domain.model.scanpay

enum class ScanPayTransferDestinationModel {
    SEND_MONEY_TRANSFER,
    SPLIT_PAYMENT_TRANSFER,
}
