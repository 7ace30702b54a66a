/*
 * Turns a StandingOrderDetailModel into the ordered list of detail rows shown for one standing
 * order. The interface lists the formatters, string loader, clock, share helper and transfer
 * configuration the rows need. StandingOrderDetailMapper.buildItems reads them from whatever
 * object implements it, so the mapper holds no state of its own. buildItems always emits the
 * amount, origin account, recipient account and transfer type rows, then adds periodicity, send
 * date and issuance date rows depending on the order type and on which dates pass
 * DateUtils.isValidDate. The private helpers pick the localized labels for those rows and send the
 * recipient's share action to the clipboard.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.detail

import share.ShareableManager
import standingorder3.BankLogo
import app.common.view.IbanFormatter
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import strings.ResourceIds
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.sendmoney.mapping.StandingOrderStatusProvider
import app.util.android.DateUtils2 as DateUtils
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoneyone.ui.tag.ItemDetail.*
import standingorder.StandingOrderDetailModel
import transfer.detail.AccountDetailItem
import melmeren.detail.item.AmountDetailItem
import transfer.detail.InfoDetailItem
import transfer.detail.TransferDetailItem
import transferconfig.TransferFormConfig

/**
 * An implementer supplies these services, and buildItems reads them on each call instead of
 * caching them.
 */
interface StandingOrderDetailDependencies {
    val operativeDecorator: SendMoneyViewHelper
    val stringLoader: LocalizedStrings
    val timeManager: TimeManager
    val shareableManager: ShareableManager
    val ibanDecorator: AccountTextFormatter
    val standingOrdersDecorator: StandingOrderStatusProvider
    val sendMoneyConfig: TransferFormConfig

    /**
     * A stateless object: every helper takes the dependencies as a parameter, so one mapper serves
     * any implementation.
     */
    object StandingOrderDetailMapper {
        @JvmStatic
        fun buildItems(
            dependencies: StandingOrderDetailDependencies,
            data: StandingOrderDetailModel
        ): List<TransferDetailItem> {
            // A null nextExecutionDate, or one that isValidDate rejects, gives false, which drops
            // the issuance date row at the end of the list.
            val isEmittedTransfer = data.nextExecutionDate?.let { DateUtils.isValidDate(it) } ?: false
            // The order of the add calls is the order of the returned list, and each row carries
            // its own tag constants from ItemDetail.
            return mutableListOf<TransferDetailItem>().apply {
                //Amount
                add(
                    AmountDetailItem(
                        title = dependencies.stringLoader.getString(ResourceIds.amountTitle),
                        amount = data.amount,
                        vatAmount = data.vatAmount,
                        vatAmountTitle = dependencies.operativeDecorator.getReference(),
                        internalTransfer = data.isInternalTransfer,
                        concept = dependencies.operativeDecorator.formatAmountText(getDescriptionLabel(dependencies, data).toString()),
                        maxDaysAhead = dependencies.sendMoneyConfig.maxDaysAhead,
                        tagIdSuffix = AMOUNT_ROOT.tag,
                        titleTag = AMOUNT_TITLE.tag
                    )
                )
                //Origin account
                add(
                    AccountDetailItem(
                        title = dependencies.stringLoader.getString(ResourceIds.originAccountTitle),
                        alias = dependencies.operativeDecorator.formatAmountText(data.originAccountAlias),
                        description = IbanFormatter.maskedLastFour(data.debtorAccount),
                        accountIban = data.debtorAccount,
                        tagIdSuffix = FROM_ROOT.tag,
                        titleTag = FROM_TITLE.tag,
                        aliasTag = FROM_DETAILS_LABEL.tag,
                        descriptionTag = FROM_DESCRIPTION.tag,
                        urlBankLogo = dependencies.standingOrdersDecorator.getAccountDetails(data.debtorAccount).let {
                            // Only a UrlBankLogo yields a logo URL. Any other BankLogo result
                            // leaves the origin row without one.
                            when(it) {
                                is BankLogo.UrlBankLogo -> it.logo
                                else -> null
                            }
                        }
                    )
                )
                //Recipient Account
                add(
                    AccountDetailItem(
                        title = dependencies.stringLoader.getString(ResourceIds.recipientAccountTitle),
                        alias = dependencies.operativeDecorator.formatAmountText(data.beneficiaryName),
                        description = data.creditorAccount.let {
                            // Internal transfers show the masked last four of the account as
                            // stored, while external ones go through ibanDecorator. A null codBban
                            // adds nothing, so countryCode ES with checkDigits 12 and no BBAN is
                            // masked as ES12.
                            if(data.isInternalTransfer) {
                                IbanFormatter.maskedLastFour(it)
                            } else {
                                // External accounts are masked from the rebuilt IBAN text
                                dependencies.ibanDecorator.maskIban(
                                    it.countryCode + it.checkDigits + (it.codBban ?: "")
                                )
                            }
                        },
                        accountIban = data.creditorAccount,
                        tagIdSuffix = TO_ROOT.tag,
                        countryCode = data.countryDestinationFunds?.code,
                        countryName = data.countryDestinationFunds?.name,
                        onShareClickListener = { iban ->
                            copyToClipboard(dependencies, iban)
                        },
                        ibanOrCccShare = when {
                            // Only external recipients get a shareable IBAN grouped by four, and
                            // internal ones pass null. The share listener itself is set in both
                            // cases.
                            data.isInternalTransfer ->
                                null

                            else ->
                                IbanFormatter.groupByFour(data.creditorAccount)
                        },
                        titleTag = TO_TITLE.tag,
                        aliasTag = TO_DETAILS_LABEL.tag,
                        descriptionTag = TO_RECIPIENTS_ACCOUNT.tag,
                        urlBankLogo = dependencies.standingOrdersDecorator.getAccountDetails(data.creditorAccount).let {
                            // The same logo rule as the origin row applies here: non-URL logos
                            // become null.
                            when(it) {
                                is BankLogo.UrlBankLogo -> it.logo
                                else -> null
                            }
                        }
                    )
                )
                //Transfer Type Item
                add(
                    InfoDetailItem(
                        title = dependencies.stringLoader.getString(ResourceIds.transferTypeTitle),
                        subTitle = getTransferTypeLabel(dependencies, data.typeOfTransfer),
                        tagIdSuffix = TRANSFER_TYPE_ROOT.tag
                    )
                )
                // Periodicity Item
                if (data.typeOfTransfer == StandingOrderType.PERIODIC) {
                    // A null or unlisted periodicityType gives no label, so only this row is
                    // skipped. The SCHEDULED shortcut in getPeriodicityLabel never fires here
                    // because this branch handles PERIODIC only.
                    getPeriodicityLabel(dependencies,data.periodicityType,data.typeOfTransfer)?.let {
                        add(
                            InfoDetailItem(
                                title = dependencies.stringLoader.getString(ResourceIds.periodicityTitle),
                                subTitle = it,
                                tagIdSuffix = TRANSFER_PERIODICITY_ROOT.tag
                            )
                        )
                    }
                    // The send date row is added for every periodic order, even when
                    // formatSendDate returns an empty string because the start date is missing or
                    // invalid.
                    add(
                        InfoDetailItem(
                            title = dependencies.stringLoader.getString(ResourceIds.sendDateTitle),
                            subTitle = formatSendDate(dependencies, data),
                            tagIdSuffix = TRANSFER_SEND_DATE_ROOT.tag
                        )
                    )
                }
                // This row does not depend on the type: any order with a valid next execution date
                // gets it, with a title chosen by getTypeLabel.
                if (isEmittedTransfer) {
                    //Issuance date
                    add(
                        InfoDetailItem(
                            title = getTypeLabel(dependencies, data.typeOfTransfer),
                            subTitle = formatDateText(dependencies.timeManager, data.nextExecutionDate, TimeManager.TimeFormat.DD7MM7YYYY, dependencies.stringLoader),
                            tagIdSuffix = TRANSFER_ISSUANCE_DATE_ROOT.tag
                        )
                    )
                }
            }
        }

        private fun formatSendDate(
            dependencies: StandingOrderDetailDependencies,
            data: StandingOrderDetailModel
        ): CharSequence {
            // Both conditions must hold: a startDate that isValidDate accepts, and a type other
            // than SCHEDULED. Otherwise the result is an empty string rather than null.
            return if ((data.startDate?.let { DateUtils.isValidDate(it) } ?: false) && data.typeOfTransfer != StandingOrderType.SCHEDULED) {
                // An absent or invalid endDate is shown as the localized no-end-date text instead
                // of a date.
                val endDate = if (data.endDate?.let { DateUtils.isValidDate(it) } ?: false) {
                    formatDateText(
                        dependencies.timeManager,
                        data.endDate,
                        TimeManager.TimeFormat.DD7MM7YYYY,
                        dependencies.stringLoader
                    )
                } else {
                    dependencies.stringLoader.getString(ResourceIds.noEndDate).toString()
                }
                // The result joins the two texts with a spaced dash. For example, a null endDate
                // gives the formatted start, then " - ", then the no-end-date label.
                val startDate = formatDateText(
                    dependencies.timeManager,
                    data.startDate,
                    TimeManager.TimeFormat.DD7MM7YYYY,
                    dependencies.stringLoader
                )

                "$startDate - $endDate"
            } else {
                ""
            }
        }

        private fun getTypeLabel(
            dependencies: StandingOrderDetailDependencies,
            type: StandingOrderType?
        ) : CharSequence {
            // Only PERIODIC gets the periodic issuance title. SCHEDULED, any other type and null
            // fall back to the generic one.
            return when(type) {
                StandingOrderType.PERIODIC -> dependencies.stringLoader.getString(ResourceIds.periodicIssuanceDateTitle)
                else -> dependencies.stringLoader.getString(ResourceIds.issuanceDateTitle)
            }
        }

        private fun getPeriodicityLabel(
            dependencies: StandingOrderDetailDependencies,
            periodicityType: PeriodicityType?,
            type: StandingOrderType?
        ) : CharSequence? {
            // SCHEDULED returns the fixed label before periodicityType is examined, so its
            // periodicity value is ignored.
            if(type == StandingOrderType.SCHEDULED)
                return dependencies.stringLoader.getString(ResourceIds.periodicityFixed)
            return when (periodicityType) {
                PeriodicityType.ANNUAL -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityAnnual)
                }
                // BIANNUAL and HALF_YEARLY map to the same half-yearly string.
                PeriodicityType.BIANNUAL -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityHalfYearly)
                }
                PeriodicityType.HALF_YEARLY -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityHalfYearly)
                }
                PeriodicityType.TRIMONTHLY -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityTrimonthly)
                }
                PeriodicityType.BIMONTHLY -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityBimonthly)
                }
                PeriodicityType.MONTHLY -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityMonthly)
                }
                PeriodicityType.WEEK -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityWeekly)
                }
                PeriodicityType.DAILY -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityDaily)
                }
                PeriodicityType.FIXED -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityFixed)
                }
                PeriodicityType.OTHER -> {
                    dependencies.stringLoader.getString(ResourceIds.periodicityOther)
                }
                else -> {
                    // Null, or any value not matched above, gives null, which buildItems treats as
                    // having no periodicity row.
                    null
                }
            }
        }

        private fun getDescriptionLabel(
            dependencies: StandingOrderDetailDependencies,
            data: StandingOrderDetailModel
        ) : CharSequence {
            // A subject that is null or empty falls back to a default concept chosen by type, so
            // the amount row gets a type-based default instead of a blank concept.
            return if (!data.subject.isNullOrEmpty()) {
                data.subject ?: ""
            } else {
                when (data.typeOfTransfer) {
                    StandingOrderType.PERIODIC -> dependencies.stringLoader.getString(
                        ResourceIds.periodicDefaultConcept
                    )

                    else -> dependencies.stringLoader.getString(ResourceIds.defaultConcept)
                }
            }
        }

        private fun getTransferTypeLabel(
            dependencies: StandingOrderDetailDependencies,
            type: StandingOrderType?
        ) : CharSequence {
            // Only PERIODIC has its own label. Every other type, and null, show the other-transfer
            // label.
            return when(type) {
                StandingOrderType.PERIODIC -> dependencies.stringLoader.getString(ResourceIds.periodicTransferType)
                else -> dependencies.stringLoader.getString(ResourceIds.otherTransferType)
            }
        }

        private fun copyToClipboard(
            dependencies: StandingOrderDetailDependencies,
            iban: String
        ) {
            // Called from the recipient row's share listener with the IBAN text that the item
            // passes in. The copying itself is left entirely to shareableManager.
            dependencies.shareableManager.copy(iban)
        }
    }

}
