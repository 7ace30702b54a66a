/*
 * Turns scanned QR transfer data into the ordered rows shown on the details screen, each row
 * holding a localized label and a value. The public buildItems method drives the private add
 * helpers in a fixed order. Each helper appends one row to the shared mutable list, but only when
 * its field has content. Rows therefore appear as tax number, account, recipient, amount and
 * title, with any empty field simply left out.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.details

import app.qr.transfer.QrTransferData
import app.resources5.LocalizedStrings
import resources.StringIds
import model.qrsummary.QrSummaryItem
import phone.format.PhoneNumberFormatter
import java.math.BigDecimal

class QrDetailsItemsBuilder {
    private fun addRecipientName(
        items: MutableList<QrSummaryItem>,
        stringLoader: LocalizedStrings,
        recipientName: String
    ) {
        // A blank name, including one made only of whitespace, adds no row.
        if (recipientName.isNotBlank()) {
            items += QrSummaryItem(
                title = stringLoader.getString(
                    StringIds.recipientNameLabel
                ).toString(),
                content = recipientName
            )
        }
    }


    private fun addNip(
        items: MutableList<QrSummaryItem>,
        stringLoader: LocalizedStrings,
        isCompany: Boolean,
        nip: String
    ) {
        // The tax number row needs both a non-blank value and a company user; for an individual
        // user it is dropped even when a value is present.
        if (nip.isNotBlank() && isCompany) {
            items += QrSummaryItem(
                title = stringLoader.getString(
                    StringIds.nipLabel
                ).toString(),
                content = nip
            )
        }
    }

    private fun addAccountNumber(
        items: MutableList<QrSummaryItem>,
        stringLoader: LocalizedStrings,
        accountNumber: String
    ) {
        if (accountNumber.isNotBlank()) {
            // A new formatter is built for each call, and the account text is shown as
            // formatNumber returns it, not as scanned.
            val phoneNumberFormatter = PhoneNumberFormatter()
            items += QrSummaryItem(
                title = stringLoader.getString(StringIds.accountNumberLabel).toString(),
                content = phoneNumberFormatter.formatNumber(accountNumber)
            )
        }
    }

    private fun addAmount(
        items: MutableList<QrSummaryItem>,
        stringLoader: LocalizedStrings,
        amount: BigDecimal
    ) {
        // Zero and negative amounts add no row, so a QR code with no amount shows no amount line.
        if (amount > BigDecimal.ZERO) {
            items += QrSummaryItem(
                title = stringLoader.getString(StringIds.amountLabel).toString(),
                content = amount.formatAmount()
            )
        }
    }

    private fun addTitle(
        items: MutableList<QrSummaryItem>,
        stringLoader: LocalizedStrings,
        title: String
    ) {
        // A blank title adds no row here; this reads the raw title and does not fall back to the
        // spare fields the mapper uses.
        if (title.isNotBlank()) {
            items += QrSummaryItem(
                title = stringLoader.getString(StringIds.titleLabel).toString(),
                content = title
            )
        }
    }

    /**
     * The rows come out in the order of the calls below. A null qrData yields an empty list rather
     * than an error.
     */
    fun buildItems(
        qrData: QrTransferData?,
        stringLoader: LocalizedStrings,
        isCompany: Boolean
    ): List<QrSummaryItem> {
        val items = mutableListOf<QrSummaryItem>()
        qrData?.let {
            with(qrData) {
                addNip(items, stringLoader, isCompany, nip)
                addAccountNumber(items, stringLoader, accountNumber)
                addRecipientName(items, stringLoader, recipientName)
                addAmount(items, stringLoader, amount)
                addTitle(items, stringLoader, title)
            }
        }
        return items
    }
}
