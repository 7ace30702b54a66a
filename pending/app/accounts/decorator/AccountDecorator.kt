/*
 * Supplies overridable defaults for how an account screen formats identifiers and amounts, labels
 * transaction states and turns a flat list of transactions into display items. Implementations
 * must provide stringLoader and timeManager, and every other member has a default that can be
 * overridden. buildTransactionItems is the entry point for the list. It emits the pending block
 * from buildPendingTransactionItems first, then the date-grouped emitted and future transactions
 * from buildDatedTransactionItems, and it passes this decorator into each per-item factory. Both
 * builders order transactions newest first by operationDate.
 */
package app.accounts.decorator

import app.card.transactiondetail.DetailItem
import account.transactions.items.AccountTransactionInfoItem
import account.transactions.items.AccountTransactionItem
import account.transactions.items.AccountTransactionSeeMoreLoadingItem
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import app.account.model.AccountTransactionDetailModel
import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionState
import app.account2.AccountDetailModel
import app.account2.AccountNameSource
import app.activity.result.ColorRes
import app.common.view.resolveOrSelf
import app.movements.createAccountItem
import app.movements.createComposeSectionItem
import app.movements.createDateSpacerItem
import app.movements.createDetailedAccountItem
import app.movements.createFullAccountItem
import app.movements.createHeaderItem
import app.movements.createSectionItem
import app.movements.createSpacerItem
import accounts.transactiondetail.extensions.OwnershipTypeMapper
import app.products.accounts.extensions.formatAmount
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionStatus
import com.calnono.one.accounts.ui.feature.detail.AccountDetailActions
import com.calnono.one.accounts.ui.feature.detail.AccountDetailListItem
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.common.extension.toAliasCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType
import currency.format.CurrencyFormatOptions
import currency.format.CurrencyFormatSettings
import java.util.Calendar
import java.util.Date
import util.comparison.ComparisonFacade

interface AccountDecorator {

    val timeManager: TimeManager

    val digitSeparators: FiguresDecoration.DigitSeparators
        get() = FiguresDecoration.DigitSeparators.POINT_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS

    fun getTitleResId() = ResourceIds2.accountTitle

    val stringLoader: LocalizedStrings

    fun bindAccountDetail(accountDetailModel: AccountDetailModel) = Unit

    /**
     * Accepts every bank, including a null id, unless an implementation narrows it.
     */
    fun isBankSupported(bankId: Int?): Boolean = true

    fun filterDetails(
        detailsList: List<DetailItem>
    ) = detailsList

    fun getOwnershipResId(ownership: AccountNameSource) = OwnershipTypeMapper.mapToOwnerTypeStringRes(ownership)

    val isAmountVisible: Boolean get() = true

    val isBalanceHidden: Boolean get() = false

    val isFilterable: Boolean get() = true

    val isExpandable: Boolean get() = true

    /**
     * The given decorator wins whenever it is non-null, and only a null argument falls back to
     * this one, so no members are combined one by one.
     */
    fun mergeDecorator(accountDecorator: AccountDecorator?): AccountDecorator = accountDecorator ?: this

    fun styleWithholdingLabel(withholdingLabelDescription: TextView) = Unit

    /**
     * This method is used to format the title of the account.
     *
     * @param stringLoader Loader of the localized strings
     * @param accountNumber String - The account number to be formatted
     * @return String - The formatted title.
     */
    fun formatAccountTitle(stringLoader: LocalizedStrings, accountNumber: String): String = accountNumber

    /**
     * Delegates to groupIbanDigits, so " ES1234567890 " becomes "ES12 34567890".
     */
    fun formatIban(iban: String): String = groupIbanDigits(iban)
    /**
     * By default no characters are hidden, and the result is exactly what formatIban returns.
     */
    fun maskIban(iban: String): String = formatIban(iban)
    /**
     * The empty-string fallback binds only to the camel-case branch, so the removeSpaces branch
     * returns the result of toAliasCase() as is.
     */
    fun formatAlias(alias: String, removeSpaces: Boolean = false): String =
        if (removeSpaces) alias.toAliasCase() else alias.toAliasCamelCase() ?: ""
    fun cleanValue(value: String): String = value.resolveOrSelf()

    fun formatAmount(amount: AmountModel, stringLoader: LocalizedStrings, coreConfig: CurrencyFormatOptions): String =
        amount.formatAmount(stringLoader, coreConfig)

    /**
     * Rebuilt from the localized allowed characters on every read. Those characters go inside a
     * character class anchored at both ends, so a value matches only if it is empty or made up
     * entirely of them.
     */
    val accountNumberRegex: Regex
        get() = run {
            val accountNumberAllowedChars = stringLoader.getString(ResourceIds2.accountNumberAllowedChars)
            Regex("^([$accountNumberAllowedChars]*)$")
        }

    fun isSearchable(): Boolean = true

    val isEmptyState: Boolean get() = false

    fun getEmptyMessage(stringLoader: LocalizedStrings): CharSequence = stringLoader.getString(ResourceIds2.emptyTransactionsMessage)

    /**
     * Pending transactions always come before dated ones, whatever their dates.
     */
    fun buildTransactionItems(
        accountTransactions: List<AccountTransactionModel>,
        requestSca: Boolean,
        filtering: Boolean,
        isCompose: Boolean = false
    ): List<AccountTransactionItem> {
        val items = mutableListOf<AccountTransactionItem>()

        items += buildPendingTransactionItems(accountTransactions, isCompose)
        items += buildDatedTransactionItems(accountTransactions, filtering, isCompose)

        // The loading item is appended only when requestSca is set and at least one item was
        // produced, so an empty result stays empty.
        if (items.isNotEmpty() && requestSca) items.add(AccountTransactionSeeMoreLoadingItem())

        return items
    }

    /**
     * showYear selects YearPositionType.RIGHT, and otherwise YearPositionType.NONE is used.
     */
    fun getTransactionHeaderItem(date: Date, showYear: Boolean = false): DateFormatType =
        DateFormatType.ShortenedMonthType(
            date,
            if (showYear) YearPositionType.RIGHT else YearPositionType.NONE,
            true
        )

    /**
     * Details count as available exactly when the info item carries a non-null available balance.
     */
    fun hasTransactionDetails(accountTransactionInfoItem: AccountTransactionInfoItem) =
        accountTransactionInfoItem.availableBalance != null

    fun getStatusLabel(status: AccountTransactionState): CharSequence? =
        null

    /**
     * The default ignores status and always returns the same label text together with the
     * palette's status text and background colours.
     */
    fun getStatusLabelStyle(status: AccountTransactionState): Triple<CharSequence, Color, Color> =
        Triple(stringLoader.getString(ColorRes.statusLabel), AppColorPalette.statusTextColor, AppColorPalette.statusBackgroundColor)

    fun getStatusTag(status: AccountTransactionState): TagType2? = null

    fun isDetailVisible(accountTransactionDetailModel: AccountTransactionDetailModel): Boolean = true

    fun hasTransactions(transactions: List<AccountTransactionModel>): Boolean = true

    fun buildDetailItems(
        stringLoader: LocalizedStrings,
        accountDetailModel: AccountDetailModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings,
        actions: AccountDetailActions
    ): List<AccountDetailListItem> = emptyList()

    /**
     * Trims leading and trailing characters whose code is at most that of a space, removes every
     * remaining plain space, then returns the first four characters, one space and the rest. Fewer
     * than four characters after cleanup gives an empty string. For example, "  AB12 3456 " trims
     * to "AB12 3456", becomes "AB123456" and returns "AB12 3456".
     */
    private fun groupIbanDigits(iban: String): String {
        // skip leading and trailing whitespace
        var (left, right, sw) = Triple(0, iban.length - 1, 0)
        // sw stays 0 while left advances over leading blanks and switches to 1 at the first
        // visible character. Then right moves back over trailing blanks until a visible one ends
        // the loop. For an all-blank input, left passes right and the substring is empty.
        while (left <= right) {
            val char = iban[if (sw == 0) left else right]
            val char1 = char

            if (sw == 0) {
                if (char1 <= ' ') left++
                else sw = 1
            } else {
                if (char1 <= ' ') right--
                else break
            }
        }
        // Only the space character is removed here, so tabs or other control characters inside the
        // value are kept.
        val str = iban.subSequence(left, right + 1).toString().replace(" ", "")
        return if (str.length < 4) ""
        else "${str.substring(0, 4)} ${str.substring(4)}"
    }

    private fun buildDatedTransactionItems(
        transactions: List<AccountTransactionModel>,
        filtering: Boolean,
        isCompose: Boolean
    ): List<AccountTransactionItem> {
        val itemList: MutableList<AccountTransactionItem> = ArrayList()

        // Keeps only EMITTED and FUTURE transactions, sorts them newest first and groups them by
        // equal operationDate values. groupBy keeps the order in which each key first appears, so
        // sections come out newest first.
        val transactionsByDate = transactions.filter {
            it.status == AccountTransactionStatus.EMITTED ||
                    it.status == AccountTransactionStatus.FUTURE
        }.sortedWith(Comparator { p1: AccountTransactionModel, p2: AccountTransactionModel ->
            ComparisonFacade.compareValues(
                p2.operationDate,
                p1.operationDate
            )
        }).groupBy { it.operationDate }

        var previousDate: Date? = null
        transactionsByDate.entries.forEachIndexed { index, entry ->
            val date = entry.key

            // itemIndex restarts at 0 within each date group. Emitted transactions get the full
            // item and future ones get the plain item.
            val subItemList = entry.value.mapIndexed { itemIndex, item ->
                when (item.status) {
                    AccountTransactionStatus.EMITTED -> {
                        item.createFullAccountItem(itemIndex, this)
                    }
                    AccountTransactionStatus.FUTURE -> {
                        item.createAccountItem(itemIndex, this)
                    }
                    // a pending transaction skips the whole date group
                    AccountTransactionStatus.PENDING -> return@forEachIndexed
                }
            }

            if (subItemList.isNotEmpty()) {
                // The first group gets no year break because previousDate is still null. When a
                // group's year differs from the previous group's year, for example a group from
                // the year before, a date spacer for this group's date and a spacer are inserted
                // ahead of its section. Years are read with a Calendar in the default time zone.
                previousDate?.let { value ->
                    val time = Calendar.getInstance(); time.time = value
                    val time2 = Calendar.getInstance(); time2.time = date

                    val currentAndLastTransactionIsOnDifferentYear = time[Calendar.YEAR] != time2[Calendar.YEAR]

                    if (currentAndLastTransactionIsOnDifferentYear) {
                        itemList.add(
                            transactions.createDateSpacerItem(
                                date
                            )
                        )
                        itemList.add(transactions.createSpacerItem())
                    }
                }

                // isFirst is true only for the group at index 0, which is the newest date.
                val sectionItem = if (isCompose) {
                    transactions.createComposeSectionItem(
                        date, filtering = filtering, isFirst = index == 0
                    )
                } else {
                    transactions.createSectionItem(
                        date, filtering = filtering
                    )
                }
                itemList.add(sectionItem)

                itemList.addAll(subItemList)
                itemList.add(transactions.createSpacerItem())
            }

            // Recorded after each group so that the next group compares its year with this one.
            previousDate = date
        }

        return itemList
    }

    /**
     * Emits nothing when no transaction is PENDING. Otherwise it emits a section item, every
     * pending transaction newest first with its position index, and a header item after the last
     * one.
     */
    private fun buildPendingTransactionItems(
        transactions: List<AccountTransactionModel>,
        isCompose: Boolean
    ): List<AccountTransactionItem> {
        val itemList: MutableList<AccountTransactionItem> = ArrayList()

        transactions.filter {
            it.status == AccountTransactionStatus.PENDING
        }.run {
            // Inside run the receiver is the filtered list, so the section factories act on the
            // pending transactions and the decorator has to be reached as this@AccountDecorator.
            if (this.isNotEmpty()) {
                val sectionItem = if (isCompose) {
                    createComposeSectionItem(
                        sections = true,
                        searchable = this@AccountDecorator.isSearchable()
                    )
                } else {
                    createSectionItem(sections = true)
                }

                itemList.add(sectionItem)
                sortedWith(Comparator { p1: AccountTransactionModel, p2: AccountTransactionModel ->
                    ComparisonFacade.compareValues(
                        p2.operationDate,
                        p1.operationDate
                    )
                }).forEachIndexed { index, item ->
                    itemList.add(
                        item.createDetailedAccountItem(
                            index, this@AccountDecorator
                        )
                    )
                }
                itemList.add(createHeaderItem())
            }
        }

        return itemList
    }
}
