/*
 * Builds an Excel report of filtered transactions from a TorlaDexFilterState, and separately
 * builds the verification sheet model shown to the user. createDocument opens a workbook,
 * buildTitleSection prepares shared fonts and styles and opens one sheet, and buildTableSection
 * then writes rows from top to bottom. The rows are a generation-date row, an accounts/cards
 * header with the selected products side by side, the active tab or category, a filter summary,
 * the column legend and one group per transaction. Last come a footer merged across the six
 * columns and an optional image. Implementers supply the localized strings, the time manager and
 * the workbook writer.
 */
package lanlenex

import accessibility.toAnnotatedString
import android.graphics.drawable.Drawable
import app.datetime.formatDate
import app.datetime.formatDateText
import app.excel.CellBuilder
import app.excel.CellStyleRef
import app.excel.ExcelSheetBuilder
import app.excel.ExcelWorkbookWriter
import app.excel.OneExcelCellBorder
import app.excel.SheetBuilder
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.DD7MM7YYYY
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.DD7MM7YYYY_HH_mm_h_ss
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel.ACCOUNT
import com.calnono.one.torladex.ui.feature.TorlaDexIncomeExpensesTabType.ALL
import com.calnono.one.torladex.ui.feature.TorlaDexIncomeExpensesTabType.EXPENSES
import com.calnono.one.torladex.ui.feature.TorlaDexIncomeExpensesTabType.INCOME
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderPosition
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderStyle
import torladex.state.TorlaDexFilterState
import sysafen.CategoryTransactionsModel
import java.util.Date
import kotlin.math.max

interface ReportContext {

    /**
     * Source of every label and title; getString results are CharSequence-compatible and are
     * turned into String with toString or appended to StringBuilder.
     */
    val context: LocalizedStrings
    /**
     * Used for the report timestamp and for every date written in DD7MM7YYYY.
     */
    val timeManager: TimeManager
    /**
     * Creates the workbook; createDocument is its only user here.
     */
    val documentGenerator: ExcelWorkbookWriter

    /**
     * Returns null without touching documentGenerator when filterState is null; bitmap may be
     * null, in which case no image is inserted.
     */
    suspend fun createDocument(filterState: TorlaDexFilterState?, bitmap: Drawable?): ExcelSheetBuilder? {
        return filterState?.let { state ->
            documentGenerator.createWorkbook(context.getString(ResourceIds.reportWorkbookName).toString()) {
                buildTitleSection(state, bitmap, this)
            }
        }
    }

    private fun buildTitleSection(
        filterState: TorlaDexFilterState,
        bitmap: Drawable?,
        excelBuilder: ExcelSheetBuilder
    ) {

        // Fonts and styles are created once here and shared by every cell that uses them, rather
        // than being created per cell.
        val boldTextFont = excelBuilder.createFont(true, fontName = "santandertext.ttf")
        val secondaryTextFont = excelBuilder.createFont(color = "B5B5B5", fontName = "santandertext.ttf")
        val boldTextStyle = excelBuilder.createStyle(font = boldTextFont)
        val secondaryTextStyle = excelBuilder.createStyle(font = secondaryTextFont)
        // Combines the bold font with a thin bottom border; it is used only for the legend row.
        val tableHeaderStyle = excelBuilder.createStyle(font = boldTextFont, borders = listOf(
            OneExcelCellBorder(
                OneExcelCellBorderPosition.BOTTOM,
                OneExcelCellBorderStyle.THIN,
            )
        )
        )

        // Creates the single sheet; its SheetBuilder receiver is handed to buildTableSection,
        // which writes all rows.
        excelBuilder.createSheet(context.getString(ResourceIds.reportSheetName).toString()) {
            buildTableSection(
                excelBuilder,
                filterState,
                bitmap,
                boldTextStyle,
                secondaryTextStyle,
                tableHeaderStyle,
                this
            )
        }
    }

    /**
     * Writes every row of the sheet in a fixed order; rows after the product block are positioned
     * from rowCount, so the steps must stay in this order.
     */
    private fun buildTableSection(
        excelBuilder: ExcelSheetBuilder,
        filterState: TorlaDexFilterState,
        bitmap: Drawable?,
        boldTextStyle: CellStyleRef,
        secondaryTextStyle: CellStyleRef,
        tableHeaderStyle: CellStyleRef,
        sheetBuilder: SheetBuilder
    ) {
        with(excelBuilder) {
            // The top block uses fixed row numbers: the date at row 1, the product header at row 4
            // and the product list from row 5.
            sheetBuilder.addRow(1) { buildDateRow(excelBuilder, boldTextStyle, this) }

            val accounts = mutableListOf<String>()
            val cards = mutableListOf<String>()

            // Companies are walked in order and their selected products are appended, so both
            // lists keep company order; a null accounts or companies gives two empty lists and no
            // product rows. Each account label ends with the last four characters of countryCode +
            // checkDigits + codBban, with a null BBAN treated as empty. For example, country code
            // XX, check digits 12 and BBAN 00001234 join to XX1200001234, shown as ***1234.
            filterState.accounts?.companies?.forEach { company ->
                val accountsCompany = company.accountList.filter { it.isSelected }.map {
                    "${it.productName} ***${
                        it.iban.run {
                            "$countryCode$checkDigits${codBban.orEmpty()}".takeLast(
                                4
                            )
                        }
                    }"
                }
                // Cards use only the last four characters of cardNumber; a number shorter than
                // four characters is shown whole.
                val cardCompany = company.cardList.filter { it.selected }.map {
                    "${it.productName} ***${
                        it.cardNumber.takeLast(
                            4
                        )
                    }"
                }

                accounts.addAll(accountsCompany)
                cards.addAll(cardCompany)
            }

            sheetBuilder.addRow(4) { buildHeaderRows(excelBuilder, boldTextStyle, this) }

            // Accounts and cards share the rows: accounts in column 0, cards in column 3.
            var index = 0
            // Loops to the length of the longer list so that every product gets a row. For
            // example, 2 accounts and 3 cards write rows 5 to 7, and column 0 stays empty on row
            // 7.
            while (index < max(accounts.size, cards.size)) {
                sheetBuilder.addRow(index + 5) {
                    fillTableRow(
                        index,
                        accounts,
                        excelBuilder,
                        secondaryTextStyle,
                        cards,
                        this
                    )
                }
                index++
            }

            // Rows below the product block are placed relative to excelBuilder.rowCount, so their
            // positions follow however many product rows were written.
            sheetBuilder.addRow(excelBuilder.rowCount + 1) {
                buildTransactionRow(excelBuilder, boldTextStyle, filterState, this)
            }
            // The filter summary is written through beginRowGroup instead of addRow, as is each
            // transaction below.
            excelBuilder.beginRowGroup(sheetBuilder) {
                buildDetailsRow(excelBuilder, boldTextStyle, filterState, this)
            }

            sheetBuilder.addRow(excelBuilder.rowCount + 1) {
                buildLegendRows(excelBuilder, tableHeaderStyle, this)
            }

            // A null transactionList or data writes no transaction rows, but the legend still
            // appears.
            filterState.transactionList?.data.orEmpty().forEach { item ->
                excelBuilder.beginRowGroup(sheetBuilder) {
                    buildProductRow(excelBuilder, item, filterState, this)
                }
            }

            // The footer row, the merge and the image are all added after finishSheet is called.
            excelBuilder.finishSheet(sheetBuilder)


            sheetBuilder.addRow(excelBuilder.rowCount + 1) { buildFooterRow(excelBuilder, this) }
            // Merges columns 0 to 5, the six legend columns, on row rowCount - 1, which is read
            // after the footer row was added.
            excelBuilder.mergeRegion(sheetBuilder, excelBuilder.rowCount - 1, excelBuilder.rowCount - 1, 0, 5)
            // Skipped entirely when no bitmap was passed to createDocument.
            bitmap?.let {
                excelBuilder.insertImage(sheetBuilder, it, 0, 0, 1.0, 2.0)
            }
        }
    }

    private fun buildDateRow(
        excelBuilder: ExcelSheetBuilder,
        boldTextStyle: CellStyleRef,
        cellBuilder: CellBuilder
    ) {
        with(excelBuilder) {
            // Puts the label in column 3 and the current time, taken from Date() when the sheet is
            // built, in column 4.
            cellBuilder.cell(3, 0, context.getString(ResourceIds.reportDateLabel).toString(), boldTextStyle)

            cellBuilder.cell(
                4, 0, formatDateText(
                    timeManager, Date(), DD7MM7YYYY_HH_mm_h_ss, context
                )
            )
        }
    }

    /**
     * Writes the six column titles in columns 0 to 5; their order matches the cells that
     * buildProductRow writes for each transaction.
     */
    private fun buildLegendRows(
        excelBuilder: ExcelSheetBuilder,
        tableHeaderStyle: CellStyleRef,
        cellBuilder: CellBuilder
    ) {
        with(excelBuilder) {
            cellBuilder.cell(0, 0, context.getString(ResourceIds.dateColumnTitle).toString(), tableHeaderStyle)
            cellBuilder.cell(
                1,
                0,
                context.getString(ResourceIds.descriptionColumnTitle).toString(),
                tableHeaderStyle
            )
            cellBuilder.cell(2, 0, context.getString(ResourceIds.categoryColumnTitle).toString(), tableHeaderStyle)
            cellBuilder.cell(3, 0, context.getString(ResourceIds.productColumnTitle).toString(), tableHeaderStyle)
            cellBuilder.cell(4, 0, context.getString(ResourceIds.amountColumnTitle).toString(), tableHeaderStyle)
            cellBuilder.cell(5, 0, context.getString(ResourceIds.currencyColumnTitle).toString(), tableHeaderStyle)
        }
    }

    private fun buildProductRow(
        excelBuilder: ExcelSheetBuilder,
        item: CategoryTransactionsModel,
        filterState: TorlaDexFilterState,
        cellBuilder: CellBuilder
    ) {
        with(excelBuilder) {
            cellBuilder.cell(0, 0, formatDate(timeManager, item.date, DD7MM7YYYY))
            cellBuilder.cell(1, 0, item.description)

            // Looks up the category by code for every row; a null list or no match leaves column 2
            // blank.
            val category = filterState.categoriesList?.firstOrNull { it.code == item.categoryCode }
            cellBuilder.cell(2, 0, category?.title ?: "")


            // The product cell in column 3 is written only when productNumber is non-null;
            // otherwise that cell stays empty.
            item.productNumber?.let { number ->
                val type = if (item.productType == ACCOUNT)
                    context.getString(ResourceIds.accountLabel) else context.getString(ResourceIds.cardLabel)

                // Any productType other than ACCOUNT is labelled as a card; for example, an
                // account number ending 5678 shows "<account label>: ***5678".
                cellBuilder.cell(3, 0, "$type: ***" + number.takeLast(4))
            }

            // The amount is written as text through toString, not as a number, and the currency
            // code goes in column 5.
            cellBuilder.cell(4, 0, item.total.value.toString())
            cellBuilder.cell(5, 0, item.total.currency.code)
        }
    }

    private fun buildFooterRow(excelBuilder: ExcelSheetBuilder, cellBuilder: CellBuilder) {
        with(excelBuilder) {
            cellBuilder.cell(0, 0, context.getString(ResourceIds.reportFooter).toString())
        }
    }

    private fun buildHeaderRows(
        excelBuilder: ExcelSheetBuilder,
        boldTextStyle: CellStyleRef, cellBuilder: CellBuilder
    ) {
        with(excelBuilder) {
            cellBuilder.cell(0, 0, context.getString(ResourceIds.accountsTitle).toString(), boldTextStyle)
            cellBuilder.cell(3, 0, context.getString(ResourceIds.cardsTitle).toString(), boldTextStyle)
        }
    }

    /**
     * Called once per row index; each list contributes only while index is within its size, so the
     * shorter list leaves its column empty.
     */
    private fun fillTableRow(
        index: Int,
        accounts: List<String>,
        excelBuilder: ExcelSheetBuilder,
        secondaryTextStyle: CellStyleRef,
        cards: List<String>,
        cellBuilder: CellBuilder
    ) {
        with(excelBuilder) {
            if (index < accounts.size) {
                cellBuilder.cell(0, 0, accounts[index], secondaryTextStyle)
            }

            if (index < cards.size) {
                cellBuilder.cell(3, 0, cards[index], secondaryTextStyle)
            }
        }
    }

    /**
     * Reuses the category column title as the label; the value is the selected category or the
     * active tab name from getTabTitle.
     */
    private fun buildTransactionRow(
        excelBuilder: ExcelSheetBuilder,
        boldTextStyle: CellStyleRef,
        filterState: TorlaDexFilterState,
        cellBuilder: CellBuilder
    ) {
        with(excelBuilder) {
            cellBuilder.cell(0, 0, context.getString(ResourceIds.categoryColumnTitle).toString(), boldTextStyle)
            cellBuilder.cell(1, 0, getTabTitle(filterState).toString())
        }
    }

    private fun buildDetailsRow(
        excelBuilder: ExcelSheetBuilder,
        boldTextStyle: CellStyleRef,
        filterState: TorlaDexFilterState,
        cellBuilder: CellBuilder
    ) {
        with(excelBuilder) {
            cellBuilder.cell(
                0, 0,
                context.getString(ResourceIds.filtersLabel).toString(), boldTextStyle
            )
            cellBuilder.cell(1, 0, buildDetailsText(filterState))
        }
    }

    private fun getTabTitle(filterState: TorlaDexFilterState): CharSequence {
        return when {
            // A selected item's category title takes precedence over the income/expenses tab; the
            // title is read twice, and the non-null check in the condition is what the !! relies
            // on.
            filterState.selectedItem?.category?.title != null -> filterState.selectedItem?.category?.title!!
            else -> when (filterState.incomeExpensesTab) {
                ALL -> context.getString(ResourceIds.allTabTitle)
                INCOME -> context.getString(ResourceIds.incomeTabTitle)
                EXPENSES -> context.getString(ResourceIds.expensesTabTitle)
            }
        }
    }

    /**
     * Builds the dialog model with one primary button in a vertical layout that dismisses on
     * click; the description becomes an annotated string and the other texts plain strings.
     */
    fun createVerificationModel() = VerificationModel(
        title = context.getString(ResourceIds.verificationTitle).toString(),
        description = context.getString(ResourceIds.verificationDescription).toAnnotatedString(),
        buttons = VerificationModel.ButtonsLayout.VerticalButtons(
            buttonPrimary = VerificationModel.ButtonInfo(
                title = context.getString(ResourceIds.verificationButtonTitle).toString(),
                isEnableDismissOnClick = true
            )
        ),
        fontScaling = true
    )

    /**
     * Concatenates one segment for each filter that is present, in the order description, date,
     * amount; returns an empty string when no filter is set.
     */
    private fun buildDetailsText(
        filterState: TorlaDexFilterState
    ): String {
        val builder = StringBuilder()
        // The description segment ends with a single space and has no "; " separator, unlike the
        // date and amount segments.
        filterState.descriptionFilter?.let { descriptionFilter ->
            builder.append(context.getString(ResourceIds.descriptionColumnTitle)).append(": ")
                .append(descriptionFilter.extraText).append(" ")
        }
        filterState.dateFilter?.let { dateFilter ->
            builder.append(context.getString(ResourceIds.dateFilterLabel)).append(" ")
            // Either date bound may be missing; only the bounds that are present are written, and
            // the segment still ends with "; ".
            dateFilter.startDate?.time?.let { startDate ->
                builder.append(context.getString(ResourceIds.startDateLabel)).append(" ")
                    .append(formatDate(timeManager, startDate, DD7MM7YYYY)).append(" ")
            }
            dateFilter.endDate?.time?.let { endDate ->
                builder.append(context.getString(ResourceIds.endDateLabel)).append(" ")
                    .append(formatDate(timeManager, endDate, DD7MM7YYYY))
            }
            builder.append("; ")
        }
        filterState.amountFilter?.let { amountFilter ->
            builder.append(context.getString(ResourceIds.amountFilterLabel)).append(" ")
            // For example, a minimum of 10 EUR and no maximum gives "<amount label> <min label>:
            // 10 EUR  ; ", where the two spaces come from the trailing space plus the extra
            // append.
            amountFilter.minAmount?.let { min ->
                builder.append(context.getString(ResourceIds.minAmountLabel)).append(": ")
                    .append("${min.value} ${min.currency.code} ")
                    .append(" ")
            }
            amountFilter.maxAmount?.let { max ->
                builder.append(context.getString(ResourceIds.maxAmountLabel)).append(": ")
                    .append("${max.value} ${max.currency.code}")
            }
            builder.append("; ")
        }
        val result = builder.toString()
        if (result.isNotEmpty()) {
            // The trimmed text is discarded; the returned text keeps its trailing separator.
            result.substring(0, result.length - 2)
        }
        return result
    }

}
