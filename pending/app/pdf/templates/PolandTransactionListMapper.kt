/*
 * Implements Poland's account decorator: it turns a list of transactions into a list of UI items
 * grouped by date, maps transaction statuses to labels, tags and colors, and builds the account
 * detail items. buildTransactionItems calls buildItemsGroupedByDate, which sorts with
 * DateDescendingComparator and hands each transaction to the shared item builders, passing this
 * mapper back in as the decorator. The detail items pass the account number through formatIban,
 * which calls the injected IbanFormatter with the Poland country code. Several Boolean switches
 * return fixed values, and the injected navigator is used only by bindAccountDetail.
 */
package app.pdf.templates

import app.account2.AccountDetailModel
import app.common.view.formatDecimal
import amountformat.toAmountText
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.accounts.domain.model.transaction.OperationType
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.detail.AccountActionDetailItem
import com.calnono.one.accounts.ui.feature.detail.AccountDetailActions
import com.calnono.one.accounts.ui.feature.detail.AccountDetailListItem
import com.calnono.one.accounts.ui.feature.detail.AccountEditableDetailItem
import com.calnono.one.accounts.ui.feature.detail.LinkDetailItem
import com.calnono.one.accounts.ui.feature.detail.SimpleDetailItem
import com.calnono.one.accounts.ui.feature.detail.TooltipDetailItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.accounts.common.PolandAccountsNavigation
import com.calnono.one.pl.accounts.domain.model.transaction.PolandTransactionStatusModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import commonstrings.R as CommonR
import app.accounts.decorator.AccountDecorator
import injection.config.AppScope
import app.format.IbanFormatter
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import localization.R
import app.movements.createDateItem
import app.movements.createDateSpacerItem
import app.movements.createDetailedAccountItem
import app.movements.createDetailedDateItem
import app.movements.createFullAccountItem
import app.movements.createSpacerItem
import app.theme2.AppColorPalette
import currency.format.CurrencyFormatSettings
import com.dorrebex.android.actions.SharedDataInterface
import app.accountoptions.AccountDetailAccount
import app.accountoptions.AccountDetailAlias
import app.accountoptions.AccountDetailAuthorizedBalance
import app.accountoptions.AccountDetailBic
import app.accountoptions.AccountDetailBookBalance
import app.accountoptions.AccountDetailDescription
import app.accountoptions.AccountDetailInterestRate
import app.accountoptions.AccountDetailNumber
import account.transactions.items.AccountTransactionInfoItem
import transactionitems.AccountTransactionItem
import account.transactions.items.AccountTransactionSeeMoreLoadingItem
import app.account.model.AccountTransactionDetailModel
import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionState
import java.util.Calendar
import java.util.Date
import kotlin.Triple

/**
 * Poland's [AccountDecorator]: formats IBANs and amounts and builds the transaction list and
 * the account detail items.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class PolandTransactionListMapper(
    override val stringLoader: LocalizedStrings,
    private val formatter: IbanFormatter,
    private val navigator: NavigationCommands,
    override val timeManager: TimeManager
) : AccountDecorator {

    /**
     * A custom comparator to sort transactions by date in descending order (newest first).
     */
    private class DateDescendingComparator : Comparator<AccountTransactionModel> {
        /**
         * The arguments are compared in reverse order, so later dates rank first. Equal dates
         * return 0, and because sortedWith is stable, transactions that share a date keep their
         * input order.
         */
        override fun compare(
            transaction1: AccountTransactionModel,
            transaction2: AccountTransactionModel
        ) = compareValues(transaction2.operationDate, transaction1.operationDate)
    }

    /**
     * Groups a list of transactions by date and builds the final list of UI items,
     * including headers, spacers, and the actual transaction items.
     *
     * @param ibanInfoList The list of transactions to be formatted.
     * @param filtering Whether the list is being filtered.
     * @param isCompose Whether to use the Jetpack Compose components.
     * @return A list of [AccountTransactionItem] ready for display.
     */
    private fun buildItemsGroupedByDate(
        ibanInfoList: List<AccountTransactionModel>,
        filtering: Boolean,
        isCompose: Boolean
    ): List<AccountTransactionItem> {
        // Holds the date of the group handled just before, so the next group can tell whether the
        // year changed. It stays null until the first group is done.
        var previousDate: Date? = null
        // The later add and addAll calls go to this list through the apply receiver. The result of
        // the map chain below is discarded; only the items appended here are returned.
        return mutableListOf<AccountTransactionItem>().apply {
            // Sorting before groupBy makes the groups come out newest first, because groupBy keeps
            // keys in the order they are first met.
            ibanInfoList.sortedWith(DateDescendingComparator())
                .groupBy {
                    // The key is the whole Date value, so two transactions share a header only
                    // when their operationDate values are equal.
                    it.operationDate
                }
                .map { (date, accountTransactions) ->
                    accountTransactions.mapIndexed { index, accountTransaction ->
                        if (accountTransaction.status == PolandTransactionStatusModel.PENDING) {
                            // A PENDING transaction gets the detailed item. The index is the
                            // transaction's position inside its own date group and starts again at
                            // 0 for each group.
                            accountTransaction.createDetailedAccountItem(
                                index,
                                this@PolandTransactionListMapper
                            )
                        } else {
                            // Every status other than PENDING, including REJECTED and POSTED, gets
                            // the full item.
                            accountTransaction.createFullAccountItem(
                                index,
                                this@PolandTransactionListMapper
                            )
                        }
                    }
                        .also { splitItems ->
                            if (splitItems.isNotEmpty()) {
                                // When previousDate is null the calendar keeps the current time.
                                // That value is never read, because the check below first requires
                                // previousDate to be non-null.
                                val previousCal =
                                    Calendar.getInstance().apply { previousDate?.let { time = it } }
                                // Both calendars come from Calendar.getInstance, so the year of
                                // each Date is read in the default time zone.
                                val nextCal = Calendar.getInstance().apply { time = date }
                                // The first group never gets the year separator. Later groups get
                                // it only when their year differs from the group before, for
                                // example when a group in one year is followed by a group in the
                                // previous year.
                                if (previousDate != null && previousCal.get(Calendar.YEAR) != nextCal.get(
                                        Calendar.YEAR
                                    )
                                ) {
                                    // On a year change the date spacer and a plain spacer go
                                    // before the new group's header, so the list reads: previous
                                    // group's trailing spacer, date spacer, spacer, header.
                                    add(ibanInfoList.createDateSpacerItem(date))
                                    add(ibanInfoList.createSpacerItem())
                                }

                                // The Compose path uses the detailed date header and the other
                                // path uses the plain one. Both receive the same filtering flag.
                                val dateItem = if (isCompose) {
                                    ibanInfoList.createDetailedDateItem(
                                        date,
                                        filtering = filtering
                                    )
                                } else {
                                    ibanInfoList.createDateItem(
                                        date,
                                        filtering = filtering
                                    )
                                }

                                // Each group adds its header, then its items, then one trailing
                                // spacer. A single group of two transactions therefore gives four
                                // items.
                                add(dateItem)
                                addAll(splitItems)
                                add(ibanInfoList.createSpacerItem())
                            }
                            // This is updated after every group, so the year check always compares
                            // neighbouring groups in the sorted order.
                            previousDate = date
                        }
                }
        }
    }

    /**
     * Balances are never hidden by this decorator.
     */
    override fun isBalanceHidden() = false

    /** Formats an amount into a string. */
    override fun formatAmount(
        amount: AmountModel,
        stringLoader: LocalizedStrings,
        coreConfig: SharedDataInterface
    ) = amount.value.toString()

    /** Checks if a given bank ID is supported by this decorator. */
    override fun isBankSupported(bankId: Int?) = bankId == null || bankId == 0

    /** Returns the value as it is. */
    override fun cleanValue(value: String) = value

    /**
     * Builds the full list of transaction items for the UI, ending with a loading item when
     * [requestSca] is set and the list is not empty.
     */
    override fun buildTransactionItems(
        accountTransactions: List<AccountTransactionModel>,
        requestSca: Boolean,
        filtering: Boolean,
        isCompose: Boolean
    ) = buildItemsGroupedByDate(accountTransactions, filtering, isCompose).toMutableList()
        .apply {
            // The built list is empty only when the input is empty, because every date group adds
            // at least a header, one item and a spacer. An empty input never gets the loading
            // item, even when requestSca is true.
            if (isNotEmpty()) {
                if (requestSca) {
                    add(AccountTransactionSeeMoreLoadingItem())
                }
            }
        }

    /** Formats an IBAN. */
    override fun formatIban(iban: String) = formatter.formatIban(
        iban,
        IbanConstants.Countries.POLAND.code
    )

    /**
     * Always reports a state that is not empty.
     */
    override fun isEmptyState(): Boolean = false

    /**
     * Setting maxLines to Int.MAX_VALUE removes the line limit, so the withholding label can wrap
     * over as many lines as its text needs.
     */
    override fun styleWithholdingLabel(withholdingLabelDescription: TextView) {
        withholdingLabelDescription.maxLines = Int.MAX_VALUE
    }

    /**
     * The year is placed on the right only when showYear is true. Otherwise the header has no
     * year.
     */
    override fun getTransactionHeaderItem(date: Date, showYear: Boolean): DateFormatType =
        DateFormatType.ShortenedMonthVerticalBarType(
            date,
            if (showYear) YearPositionType.RIGHT else YearPositionType.NONE,
            true
        )

    /**
     * Both conditions must hold: a description has to be present and the transaction must have no
     * card number. Any card transaction therefore reports no details.
     */
    override fun hasTransactionDetails(accountTransactionInfoItem: AccountTransactionInfoItem): Boolean =
        accountTransactionInfoItem.description != null && accountTransactionInfoItem.accountTransactionModel.cardNumber == null

    /**
     * The Triple holds the label text, then the text color, then the background color. Only the
     * text changes with the status; both branches use the same two palette colors.
     */
    override fun getStatusLabelStyle(status: AccountTransactionState): Triple<CharSequence, Color, Color> = if (status == PolandTransactionStatusModel.REJECTED) {
            Triple(
                stringLoader.getString(R.string.accounts_detail_denied),
                AppColorPalette.statusTextColor,
                AppColorPalette.statusBackgroundColor,
            )
        } else {
            // Every status other than REJECTED, POSTED included, gets the waiting text.
            Triple(
                stringLoader.getString(CommonR.string.accounts_transaction_waiting_number),
                AppColorPalette.statusTextColor,
                AppColorPalette.statusBackgroundColor,
            )
        }

    /**
     * Search is turned off for this decorator.
     */
    override fun isSearchable() = false

    /**
     * Filtering is turned off for this decorator.
     */
    override fun isFilterable() = false

    /**
     * Only REJECTED gets a tag. Every other status returns null, which means no tag is shown.
     */
    override fun getStatusTag(status: AccountTransactionState): TagType? {
        return if (status == PolandTransactionStatusModel.REJECTED) TagType.Alert else null
    }

    /**
     * Uses the stringLoader passed in as a parameter, not the one injected into this mapper.
     */
    override fun getEmptyMessage(stringLoader: LocalizedStrings): CharSequence =
        stringLoader.getString(R.string.account_transaction_empty_list_message)

    /**
     * Returns true only when at least one transaction is POSTED. A null list, an empty list, or a
     * list that holds only pending or rejected transactions all return false.
     */
    override fun hasTransactions(transactions: List<AccountTransactionModel>?): Boolean {
        return transactions?.any { it.status == PolandTransactionStatusModel.POSTED } ?: false
    }

    /**
     * The detail is hidden only when a non-empty card number is present and the operation is a
     * DEBIT. A null or empty card number, or any other operation type, shows it.
     */
    override fun isDetailVisible(accountTransactionDetailModel: AccountTransactionDetailModel): Boolean  =
        accountTransactionDetailModel.cardNumber.isNullOrEmpty() || accountTransactionDetailModel.operationType != OperationType.DEBIT

    /**
     * Unlike getStatusLabelStyle, this returns null for every status other than REJECTED instead
     * of the waiting text.
     */
    override fun getStatusLabel(status: AccountTransactionState) = if (status == PolandTransactionStatusModel.REJECTED) {
        stringLoader.getString(R.string.accounts_detail_denied)
    } else null

    /**
     * Builds the list of items for the account detail screen.
     * This includes information like IBAN, interest rate, description, BIC, etc.
     */
    override fun buildDetailItems(
        stringLoader: LocalizedStrings,
        accountDetailModel: AccountDetailModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings,
        actions: AccountDetailActions
    ) = mutableListOf<AccountDetailListItem>().apply {
        // Always the first item. The account number is built by joining countryCode, checkDigits
        // and codBban, with a null codBban treated as empty, and the result is formatted as a
        // Polish IBAN. Tapping it forwards to onClickShare, and nothing happens if that callback
        // is null.
        add(
            AccountActionDetailItem(
                title = R.string.accounts_detail_nrbeprod,
                text = formatIban(accountDetailModel.accountNumber.countryCode + accountDetailModel.accountNumber.checkDigits + accountDetailModel.accountNumber.codBban.orEmpty()),
                accessibilityLabel = stringLoader.getString(R.string.select_to_share),
                labelIconDrawableRes = IconKeys.icShare,
                buttonTextRes = R.string.accounts_detail_share,
                trackData = AccountDetailAccount(),
                trackerTag = AccountsTrackerTag.AccountDetail.Event.SHARE_ACCOUNT_NUMBER,
                actionListener = { event, category ->
                    actions.onClickShare?.invoke(event, category)
                })
        )

        // Always added second, so it follows the account number. The flag that removes spaces
        // comes from isShowSymbol, the maximum length comes from the display settings, and a null
        // onClickEdit makes the edit button do nothing.
        add(
            AccountEditableDetailItem(
                title = R.string.accounts_detail_alias,
                text = accountDetailModel.alias,
                accessibilityLabel = stringLoader.getString(R.string.action_button_content_description_rename),
                labelIconDrawableRes = IconKeys.icEdit,
                buttonText = R.string.accounts_detail_edit,
                removeSpacesFromText = productsDisplayOptionsConfig.isShowSymbol,
                maxLength = productsDisplayOptionsConfig.aliasMaxLength,
                trackData = AccountDetailAlias(),
                trackerTag = AccountsTrackerTag.AccountDetail.Event.CHANGE_ALIAS,
                actionListener = { event, category ->
                    actions.onClickEdit?.invoke(event, category)
                })
        )

        // Each balance row is added only when its value is non-null, and its formatted amount is
        // trimmed of surrounding whitespace.
        accountDetailModel.mainBalance?.let { mainBalance ->
            this.add(
                TooltipDetailItem(
                    title = R.string.accounts_detail_balance_est_label,
                    infoIconDescription = IconKeys.icInfo,
                    tooltipIconDescription = R.string.accounts_detail_content_description_info,
                    text = mainBalance.toAmountText().trim(),
                    tooltipText = stringLoader.getString(R.string.accounts_detail_balance_est_info),
                    trackData = AccountDetailBookBalance(),
                    trackerTag = AccountsTrackerTag.AccountDetail.Event.TAP_INFO_TOOLTIP
                )
            )
        }

        // Same layout as the main balance row, but with the authorized-balance label, tooltip and
        // tracking data.
        accountDetailModel.authorizedBalance?.let { authorizedBalance ->
            this.add(
                TooltipDetailItem(
                    title = R.string.accounts_detail_balance_auth_label,
                    infoIconDescription = IconKeys.icInfo,
                    tooltipIconDescription = R.string.accounts_detail_content_description_info,
                    text = authorizedBalance.toAmountText().trim(),
                    tooltipText = stringLoader.getString(R.string.accounts_detail_balance_auth_description),
                    trackData = AccountDetailAuthorizedBalance(),
                    trackerTag = AccountsTrackerTag.AccountDetail.Event.TAP_INFO_TOOLTIP
                )
            )
        }

        // A null, empty or whitespace-only description adds no row.
        accountDetailModel.description
            ?.takeIf { !it.isBlank() }
            ?.let { description ->
                add(
                    SimpleDetailItem(
                        title = R.string.accounts_detail_description,
                        text = description,
                        trackData = AccountDetailDescription()
                    )
                )
            }

        // Only null is filtered out here, so an empty showableId still adds a row with empty text.
        accountDetailModel.showableId?.let { id ->
            add(SimpleDetailItem(
                title = R.string.account_number_title, text = id,
                trackData = AccountDetailNumber()
            ))
        }

        // As with the description, a blank BIC adds no row.
        accountDetailModel.bic
            ?.takeIf { !it.isBlank() }
            ?.let { bic ->
                add(SimpleDetailItem(
                    title = R.string.accounts_detail_bic, text = bic,
                    trackData = AccountDetailBic()
                ))
            }

        // Only an explicit true selects the link row. Both false and null fall through to the
        // plain interest-rate row.
        if (accountDetailModel.interestRateAction == true) {
            // The link row shows no rate value. A tap calls onLinkClick when it is set.
            add(
                LinkDetailItem(
                    title = R.string.accounts_detail_book_balance,
                    infoIconDescription = IconKeys.icInfo,
                    tooltipIconDescription = R.string.accounts_detail_content_description_info,
                    trackData = AccountDetailInterestRate(),
                    actionListener = { actions.onLinkClick?.invoke() }
                )
            )
        } else {
            // The rate is formatted with formatDecimal using TypeFormat.DEFAULT and then placed
            // into the percent string. When the rate is null, no interest row is added at all.
            accountDetailModel.interestRate?.let { interestRate ->
                add(
                    SimpleDetailItem(
                        title = R.string.accounts_detail_book_balance,
                        text = stringLoader.formatString(
                            R.string.movements_percent,
                            StringReplacement.forValue()
                                .withText(interestRate.formatDecimal(TypeFormat.DEFAULT))
                        ),
                        trackData = AccountDetailInterestRate()
                    )
                )
            }
        }
    }

    /**
     * The alias is returned unchanged, and the removeSpaces flag is ignored.
     */
    override fun formatAlias(alias: String, removeSpaces: Boolean) = alias
    /**
     * One fixed separator style is used for every account.
     */
    override val digitSeparators = FiguresDecoration.DigitSeparators.SPACE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS

    /**
     * The detail model is not read. Every call navigates to the interest-rate destination.
     */
    override fun bindAccountDetail(accountDetailModel: AccountDetailModel) {
        navigator.goTo(PolandAccountsNavigation.ACCOUNT_INTEREST_RATE)
    }
}
