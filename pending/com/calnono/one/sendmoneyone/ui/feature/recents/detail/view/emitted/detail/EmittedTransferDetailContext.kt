/*
 * Builds the list of TransferDetailItem rows for an emitted transfer from a
 * TransferDetailWithAccount. It uses the string, date, formatting, clipboard and IBAN-formatting
 * collaborators that an implementer supplies through EmittedTransferDetailContext.
 * DetailItemsBuilder.buildItems is the single entry point: it checks the runtime type of
 * item.detail and hands off to one of two private extension builders, which read the implementer's
 * properties as their receiver. Both builders append amount, source account, destination account,
 * transfer type, operation date and execution date rows in that order. They differ in the amount
 * field used, in how the beneficiary account is shown, and in whether the list ends with payment
 * cost plus an optional bank identifier or with a fees row.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.detail

import com.calnono.one.domain.common.extension.toAliasCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import app.datetime.formatDateText
import transfer.detail.AccountDetailItem
import melmeren.detail.item.AmountDetailItem
import transfer.detail.InfoDetailItem
import transfer.detail.TransferDetailItem
import ui.resources2.DrawableIds
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.common.view.iconUrlForBank
import ibans.maskIBANCode
import ibans.maskedLastFour
import app.resources5.LocalizedStrings
import resources.ResourceIds
import share.ShareableManager
import transfer.model.EmittedNoSepaTransferDetailModel
import transfer.model.EmittedTransferDetailModel
import transfers.TransferDetailWithAccount
import com.calnono.one.sendmoneyone.ui.tag.TransactionDetail

/**
 * These are the dependencies the builders read. An implementer exposes them and passes itself as
 * the context argument, so the builder object keeps no state of its own.
 */
internal interface EmittedTransferDetailContext {
    val resourceProvider: LocalizedStrings
    val timeManager: TimeManager
    val formatter: SendMoneyViewHelper
    val actionListener: ShareableManager
    val presenter: AccountTextFormatter

    object DetailItemsBuilder {
        /**
         * Dispatches on item.detail: an EmittedTransferDetailModel goes to buildImportedItems, and
         * every other detail goes to buildSentItems, which casts it to
         * EmittedNoSepaTransferDetailModel.
         */
        fun buildItems(context: EmittedTransferDetailContext, item: TransferDetailWithAccount): List<TransferDetailItem> {
            return if (item.detail is EmittedTransferDetailModel) {
                context.buildImportedItems(item)
            } else {
                context.buildSentItems(item)
            }
        }

        /**
         * Builds rows for an EmittedNoSepaTransferDetailModel, taking the amount from
         * transferAmount. The list ends with payment cost and, when the bank details allow it, a
         * bank identifier row.
         */
        private fun EmittedTransferDetailContext.buildSentItems(item: TransferDetailWithAccount): List<TransferDetailItem> {
            val detail = item.detail
            val detailItems = mutableListOf<TransferDetailItem>()
            val account = item.account
            // This cast is unchecked, so a detail that is neither EmittedTransferDetailModel nor
            // EmittedNoSepaTransferDetailModel throws ClassCastException here before any row is
            // built.
            val emitted = detail as EmittedNoSepaTransferDetailModel
            // A null concept falls back to the localized no-concept string, so the amount row's
            // message always has text.
            val ordenParcial = emitted.concept ?: resourceProvider.getString(ResourceIds.emitted_detail_no_concept)
            detailItems.add(
                AmountDetailItem(
                    label = resourceProvider.getString(ResourceIds.emitted_detail_amount_label),
                    amount = emitted.transferAmount,
                    message = formatter.formatAmountText(ordenParcial.toString()),
                    image = (DrawableIds.amount_icon),
                    screenTagValue = TransactionDetail.AMOUNT.screenTag
                )
            )
            // The source account row shows the alias, a space, then the masked last four of the
            // account IBAN. The same IBAN feeds the bank icon URL.
            detailItems.add(
                AccountDetailItem(
                    label = resourceProvider.getString(ResourceIds.emitted_detail_account_card_label),
                    value = "${account.alias} ${
                        maskedLastFour(account.iban)
                    }",
                    iban = account.iban,
                    screenTagValue = TransactionDetail.SOURCE_ACCOUNT.screenTag,
                    url = (iconUrlForBank(account.iban))
                )
            )
            // The beneficiary name goes through formatter.formatAmountText, the same call used for
            // the concept text.
            val payerName = formatter.formatAmountText(emitted.beneficiaryName)
            val payerIbanNumber = emitted.beneficiaryAccount
            // In this branch beneficiaryAccount is used unmasked as both subValue and description.
            // The copy callback forwards whatever IBAN string the item reports to
            // actionListener.copyToClipboard. The bank icon comes from parsing beneficiaryAccount
            // with IbanModel.createFromString.
            detailItems.add(
                AccountDetailItem(
                    label = resourceProvider.getString(ResourceIds.emitted_detail_account_iban_label),
                    value = payerName,
                    subValue = payerIbanNumber,
                    countryCode = emitted.countryInfoModel.code,
                    countryName = emitted.countryInfoModel.name,
                    screenTagValue = TransactionDetail.DESTINATION_ACCOUNT.screenTag,
                    description = emitted.beneficiaryAccount,
                    onCopyIbanEvent = { iban -> actionListener.copyToClipboard(iban) },
                    url = (iconUrlForBank(IbanModel.createFromString(emitted.beneficiaryAccount)))
                )
            )
            // The transfer type row uses a fixed label and fixed text, with no data from the
            // model.
            detailItems.add(
                InfoDetailItem(
                    resourceProvider.getString(ResourceIds.emitted_detail_account_transfer_type),
                    resourceProvider.getString(ResourceIds.emitted_detail_account_transfer_text),
                    screenTagValue = TransactionDetail.TYPE.screenTag
                ),
            )
            // The same format is reused for the operation date and the execution date, so both
            // rows render alike.
            val format = TimeManager.TimeFormat.DD7MM7YYYY
            val dateToShow =
                timeManager.formatDateText(emitted.operationDate, format, resourceProvider)

            detailItems.add(
                InfoDetailItem(
                    label = (resourceProvider.getString(ResourceIds.emitted_detail_operation_date)),
                    value = (dateToShow),
                    screenTagValue = (TransactionDetail.SEND_DATE.screenTag)
                )
            )
            val transferDateToShow =
                timeManager.formatDateText(emitted.executionDate, format, resourceProvider)
            detailItems.add(
                InfoDetailItem(
                    label = (resourceProvider.getString(ResourceIds.emitted_detail_transfer_date)),
                    value = (transferDateToShow),
                    screenTagValue = (TransactionDetail.DATE.screenTag)
                )
            )
            // paymentCostType is mapped to a TransferOneNoSepaPaymentType, and its typeName
            // resource id gives the displayed text.
            val paymentCostTypeModel =
                TransferOneNoSepaPaymentType.of(emitted.paymentCostType)
            detailItems.add(
                InfoDetailItem(
                    label = (resourceProvider.getString(ResourceIds.emitted_detail_payment_cost)),
                    value = (resourceProvider.getString(paymentCostTypeModel.typeName)),
                    screenTagValue = (TransactionDetail.PAYMENT_COST.screenTag)
                )
            )

            // The bank identifier row is added only when bankDetails is non-null and its
            // identifier type is not IBAN. A null identifier type is treated as BIC_SWIFT.
            emitted.bankDetails?.let { bankDetail ->
                val bankIdentifierModelType = bankDetail.bankIdentifierType ?: BankIdentifierModelType.BIC_SWIFT
                if (bankIdentifierModelType == BankIdentifierModelType.IBAN) return@let
                // The value is bicSwift when the type is BIC_SWIFT and bicSwift is non-null,
                // otherwise the alias-cased bank name. The subValue is branchId only for
                // RECEIVER_DATA_BANK. For example, RECEIVER_DATA_BANK gives the bank name as value
                // and the branch as subValue. BIC_SWIFT with a null bicSwift falls back to the
                // bank name with no subValue.
                detailItems.add(
                    InfoDetailItem(
                        label = resourceProvider.getString(ResourceIds.emitted_detail_bank_identifier),
                        value = bankDetail.bicSwift?.takeIf { bankIdentifierModelType == BankIdentifierModelType.BIC_SWIFT }
                            ?: bankDetail.bankDataModel?.bankName?.toAliasCase(),

                        subValue = bankDetail.bankDataModel?.branchId.takeIf {
                            bankIdentifierModelType == BankIdentifierModelType.RECEIVER_DATA_BANK
                        },

                        screenTagValue = TransactionDetail.BANK_IDENTIFIER.screenTag
                    )
                )
            }

            return detailItems
        }

        /**
         * Builds rows for an EmittedTransferDetailModel, taking the amount from recipientAmount.
         * The list ends with a fees row instead of payment cost and bank identifier rows.
         */
        private fun EmittedTransferDetailContext.buildImportedItems(item: TransferDetailWithAccount): List<TransferDetailItem> {
            val detail = item.detail
            val detailItems = mutableListOf<TransferDetailItem>()
            val account = item.account
            val receivedTransferDetailModel = detail as EmittedTransferDetailModel
            val ordenParcial = receivedTransferDetailModel.concept ?: resourceProvider.getString(ResourceIds.emitted_detail_no_concept)
            // The amount row carries the IMPORT screen tag, whereas the sent branch uses AMOUNT.
            detailItems.add(
                AmountDetailItem(
                    label = (resourceProvider.getString(ResourceIds.emitted_detail_amount_label)),
                    amount = (receivedTransferDetailModel.recipientAmount),
                    message = (formatter.formatAmountText(ordenParcial.toString())),
                    image = (DrawableIds.amount_icon),
                    screenTagValue = (TransactionDetail.IMPORT.screenTag)
                )
            )

            detailItems.add(
                AccountDetailItem(
                    label = resourceProvider.getString(ResourceIds.emitted_detail_account_card_label),
                    value = "${account.alias} ${
                        maskedLastFour(account.iban)
                    }",
                    iban = account.iban,
                    screenTagValue = TransactionDetail.SOURCE_ACCOUNT.screenTag,
                    url = (iconUrlForBank(account.iban))
                )
            )

            // Despite its name, payerName holds the label string for the destination row.
            val payerName = resourceProvider.getString(ResourceIds.emitted_detail_account_iban_label)
            val payerAlias = formatter.formatAmountText(receivedTransferDetailModel.beneficiaryName)
            // beneficiaryIban is nullable. Its masked form becomes the subValue and the model
            // itself becomes iban, so a null IBAN leaves subValue, iban, url and the raw
            // description text all null or empty.
            val payerIbanNumber = receivedTransferDetailModel.beneficiaryIban?.maskIBANCode()
            val destinationIban = receivedTransferDetailModel.beneficiaryIban

            // The description is presenter.format applied to the joined IBAN parts. With no IBAN
            // it formats an empty string, and a null codBban adds nothing, leaving just country
            // code plus check digits.
            detailItems.add(
                AccountDetailItem(
                    label = (payerName),
                    value = (payerAlias),
                    subValue = (payerIbanNumber),
                    iban = (destinationIban),

                    countryCode = (receivedTransferDetailModel.countryInfoModel.code),
                    countryName = (receivedTransferDetailModel.countryInfoModel.name),

                    screenTagValue = (TransactionDetail.DESTINATION_ACCOUNT.screenTag),

                    // Unformatted IBAN: country code, check digits and BBAN
                    description = presenter.format(
                        destinationIban?.let { iban ->
                            "${iban.countryCode}${iban.checkDigits}${iban.codBban ?: ""}"
                        } ?: ""
                    ),
                    onCopyIbanEvent = { iban -> actionListener.copyToClipboard(iban) },

                    url = destinationIban?.let { iban ->
                        iconUrlForBank(iban)
                    },
                )
            )

            detailItems.add(
                InfoDetailItem(
                    resourceProvider.getString(ResourceIds.emitted_detail_account_transfer_type),
                    resourceProvider.getString(ResourceIds.emitted_detail_account_transfer_text),
                    screenTagValue = TransactionDetail.TYPE.screenTag
                )
            )

            // Both dates use DD7MM7YYYY, matching the sent branch.
            val receiveDateForDetail = timeManager.formatDateText(
                actionDate = receivedTransferDetailModel.operationDate,
                format = TimeManager.TimeFormat.DD7MM7YYYY,
                resourceProvider = resourceProvider
            )

            detailItems.add(
                InfoDetailItem(
                    label = resourceProvider.getString(ResourceIds.emitted_detail_operation_date),
                    value = receiveDateForDetail,
                    screenTagValue = TransactionDetail.SEND_DATE.screenTag
                )
            )

            val transferDateForDetail = timeManager.formatDateText(
                actionDate = receivedTransferDetailModel.executionDate,
                format = TimeManager.TimeFormat.DD7MM7YYYY,
                resourceProvider = resourceProvider
            )

            detailItems.add(
                InfoDetailItem(
                    label = resourceProvider.getString(ResourceIds.emitted_detail_transfer_date),
                    value = transferDateForDetail,
                    screenTagValue = TransactionDetail.DATE.screenTag
                )
            )

            // The fees text comes from formatter.formatEmittedTransfer applied to the whole model.
            // The row keeps the PAYMENT_COST screen tag that the sent branch uses for its cost
            // row.
            detailItems.add(
                InfoDetailItem(
                    label = resourceProvider.getString(ResourceIds.emitted_detail_fees),
                    value = formatter.formatEmittedTransfer(receivedTransferDetailModel),
                    screenTagValue = TransactionDetail.PAYMENT_COST.screenTag
                )
            )
            return detailItems
        }
    }
}
