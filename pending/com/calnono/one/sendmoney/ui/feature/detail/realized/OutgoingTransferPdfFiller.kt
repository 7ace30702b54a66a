/*
 * Turns an OutgoingTransferPdfModel into a filled PdfDocumentBuilder. buildPdfTemplate first
 * collects two lists of label/value rows from localized strings and formatted amounts and dates.
 * It then writes headline texts, the origin-account block, the beneficiary block, both row lists
 * and a footer onto the builder and returns it.
 */
package com.calnono.one.sendmoney.ui.feature.detail.realized

import android.util.Pair
import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.datetime.formatDateText
import app.transfer.error.TransferFormatter
import formatting.formatAmountText
import formatting.maskIban
import app.sendmoney.pdf.PdfDocumentBuilder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import text.toSentenceCase
import transfer.model.OutgoingTransferPdfModel

/**
 * The builder comes from the constructor, and each buildPdfTemplate call mutates and returns that
 * same object, so successive calls share one result.
 */
class OutgoingTransferPdfFiller(
    private val pdfTemplate: PdfDocumentBuilder,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val accountDecorator: TransferFormatter
) {

    fun buildPdfTemplate(outgoingTransferDetail: OutgoingTransferPdfModel): PdfDocumentBuilder {
        // Get subject
        val subjectText =
            outgoingTransferDetail.subject ?: stringLoader.getString(ResourceIds.defaultValue).toString()

        // Build main items
        val firstPageItems = mutableListOf<Pair<CharSequence, CharSequence>>()
        // Rows keep insertion order: amount, subject, optional periodicity, then execution date,
        // giving three or four rows.
        firstPageItems.add(
            Pair(
                stringLoader.getString(ResourceIds.amountLabel),
                outgoingTransferDetail.amount.formatAmountText()
            )
        )
        firstPageItems.add(
            Pair(stringLoader.getString(ResourceIds.subjectLabel), subjectText)
        )
        // Only whether periodicity is non-null matters; the row's value is the fixed
        // periodicityValue string, not derived from the model.
        outgoingTransferDetail.periodicity?.let {
            firstPageItems.add(
                Pair(
                    stringLoader.getString(ResourceIds.periodicityLabel),
                    stringLoader.getString(ResourceIds.periodicityValue)
                )
            )
        }
        firstPageItems.add(
            Pair(
                stringLoader.getString(ResourceIds.executionDateLabel),
                formatDateText(
                    timeManager,
                    outgoingTransferDetail.requestExecutionDate,
                    TimeManager.TimeFormat.DD_MMM_YYYY,
                    stringLoader
                )
            )
        )

        // Build amount items
        val secondPageItems = mutableListOf<Pair<CharSequence, CharSequence>>()
        // Costs and owed amount are each optional, so this list holds zero to two rows and is
        // empty when both are null.
        outgoingTransferDetail.costsAmount?.let {
            secondPageItems.add(
                Pair(
                    stringLoader.getString(ResourceIds.costsLabel),
                    it.formatAmountText()
                )
            )
        }
        outgoingTransferDetail.owedAmount?.let {
            secondPageItems.add(
                Pair(
                    stringLoader.getString(ResourceIds.owedAmountLabel),
                    it.formatAmountText()
                )
            )
        }

        // Inside apply, stringLoader and timeManager are the template's own
        return pdfTemplate.apply {
            headline = stringLoader.getString(ResourceIds.headlineLabel)
            verticalLabel = stringLoader.getString(ResourceIds.verticalLabel)
            subtitle = stringLoader.getString(ResourceIds.subtitleLabel)

            // Uses the same date and DD_MMM_YYYY format as the execution-date row, so the header
            // date and that row agree.
            dateLine = formatDateText(
                timeManager,
                outgoingTransferDetail.requestExecutionDate,
                TimeManager.TimeFormat.DD_MMM_YYYY,
                stringLoader
            )
            infoLabel = stringLoader.getString(ResourceIds.infoLabel)
            // With a null alias, infoValue is not assigned and keeps any value set on this builder
            // by an earlier call.
            outgoingTransferDetail.originAccountAlias?.let {
                infoValue = it.toSentenceCase().toString()
            }
            accountDecorator.formatIban(
                "${outgoingTransferDetail.debtorAccount.countryCode}${outgoingTransferDetail.debtorAccount.checkDigits}${outgoingTransferDetail.debtorAccount.codBban ?: ""}"
            )
            // The debtor IBAN is the country code, check digits and BBAN joined together, and a
            // null BBAN adds nothing: countryCode ES, checkDigits 91 and codBban null give ES91.
            infoNote = accountDecorator.formatIban(
                "${outgoingTransferDetail.debtorAccount.countryCode}${outgoingTransferDetail.debtorAccount.checkDigits}${outgoingTransferDetail.debtorAccount.codBban ?: ""}"
            )
            cell2Label = stringLoader.getString(ResourceIds.beneficiaryLabel)
            cell2Value = outgoingTransferDetail.beneficiaryName.toSentenceCase().toString()
            // The beneficiary account goes through maskIban rather than the full formatting used
            // for the debtor above.
            cell2Note = maskIban(outgoingTransferDetail.creditorAccount)
            itemPairs = firstPageItems
            secondaryItemPairs = secondPageItems
            footerText = stringLoader.getString(ResourceIds.footerLabel)
        }
    }
}
