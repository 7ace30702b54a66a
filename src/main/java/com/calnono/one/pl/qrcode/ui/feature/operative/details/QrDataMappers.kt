/*
 * Extension helpers for QR transfer data: one turns an amount into display text, and one maps
 * scanned QR data onto a predefined transfer.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.details

import app.qr.transfer.QrTransferData
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import currency.format.CurrencyFormatConfig
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Truncates rather than rounds to two places, then swaps the dot for the configured separator; for
 * example, 12.349 gives "12.34" and then "12,34" when the separator is a comma.
 */
fun BigDecimal.formatAmount(): String =
    setScale(2, RoundingMode.DOWN)
        .toString()
        .replace(".", CurrencyFormatConfig.decimalSeparator.toString())

fun QrTransferData.toTransferPredefinedData() =
    TransferPredefinedData(
        recipientAccount = accountNumber,
        countryCode = countryCode,
        currencyCode = currencyCode,
        recipientName = recipientName,
        amount = amount,
        title = title.ifBlank {
            // A blank title is replaced by spare1 and spare2 joined with no separator between
            // them.
            spare1 + spare2
        },
        taxIdentifier = nip
    )
