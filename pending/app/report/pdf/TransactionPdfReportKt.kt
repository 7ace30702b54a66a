/*
 * Builds a spreadsheet of an account's transactions with an ExcelSheetBuilder.
 * buildTransactionsTable creates the fonts and styles once, opens a sheet named after a localized
 * title and hands both builders to buildPage. buildPage writes fixed rows 0, 1, 2, 3, 5 and 7
 * through small helpers, then one row group per transaction, then autosizes the columns and
 * finishes the sheet. The column headers and each transaction row use the same six-column order.
 * toAccountModel separately maps a carousel item to a header scroll model.
 */
package app.report.pdf

import app.accounts.decorator.AccountDecorator
import app.common.view.formatAmountText
import app.common.view.groupByFour
import app.common.view.toStringOrEmpty
import app.datetime.formatDateText
import app.excel.CellBuilder
import app.excel.CellStyleRef
import app.excel.ExcelSheetBuilder
import app.excel.OneExcelCellBorder
import app.excel.SheetBuilder
import app.account.model.AccountHeaderScrollModel
import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionPdfModel
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import accounts.carousel.AccountCarouselItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderPosition
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderStyle
import android.graphics.drawable.Drawable
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

fun ExcelSheetBuilder.buildTransactionsTable(
    accountTransactionPdfModel: AccountTransactionPdfModel,
    header: Drawable,
    stringLoader: LocalizedStrings,
    timeManager: TimeManager,
    accountDecorator: AccountDecorator,
) {
    // The styles are created on the builder before the sheet exists and passed down as
    // CellStyleRef values, so every row reuses the same style objects.
    val boldFont = createFont(bold = true, fontName = "santandertext.ttf")
    val greyFont = createFont(color = "B5B5B5", fontName = "santandertext.ttf", size = 9)
    val blackFont = createFont(color = "000000", size = 10)
    val smallBlackFont = createFont(color = "000000", fontName = "santandertext.ttf", size = 9)
    val boldStyle = createStyle(font = boldFont)
    // This style is for the column headers, redGreyStyle is for the currency header, and
    // redBlackStyle is for every transaction cell.
    val redBottomBorderStyle = createStyle(
        color = "FF0000",
        font = smallBlackFont,
        borders = listOf(
            OneExcelCellBorder(
                OneExcelCellBorderPosition.BOTTOM,
                OneExcelCellBorderStyle.THIN
            )
        )
    )
    val redGreyStyle = createStyle(
        color = "FF0000",
        font = greyFont,
        borders = listOf(
            OneExcelCellBorder(
                OneExcelCellBorderPosition.BOTTOM,
                OneExcelCellBorderStyle.THIN
            )
        )
    )
    val redBlackStyle = createStyle(color = "FF0000", font = blackFont)
    // Inside this lambda, this is the SheetBuilder. It is passed to buildPage alongside the outer
    // ExcelSheetBuilder, because each helper needs both.
    createSheet(sheetName = stringLoader.getString(ResourceIds2.sheetTitle).toString()) {
        buildPage(
            header,
            this@buildTransactionsTable,
            accountTransactionPdfModel,
            stringLoader,
            boldStyle,
            timeManager,
            accountDecorator,
            redBottomBorderStyle,
            redGreyStyle,
            redBlackStyle,
            this
        )
    }
}


/**
 * The rows are written in this fixed order, and rows 4 and 6 are left empty. Transaction rows are
 * appended after the header row 7 through beginRowGroup rather than by explicit index.
 */
private fun buildPage(
    header: Drawable?,
    sheetBuilder: ExcelSheetBuilder,
    accountTransactionPdfModel: AccountTransactionPdfModel,
    stringLoader: LocalizedStrings,
    boldStyle: CellStyleRef,
    timeManager: TimeManager,
    accountDecorator: AccountDecorator,
    redBottomBorderStyle: CellStyleRef,
    redGreyStyle: CellStyleRef,
    redBlackStyle: CellStyleRef,
    sheet: SheetBuilder,
) {
    // When header is null no image is inserted, but the merge below still runs.
    header?.let {
        sheetBuilder.insertImage(
            sheet = sheet, drawable = it, col = 0, row = 0, rowscale = 2.0, colscale = 0.99
        )
    }
    sheetBuilder.mergeRegion(sheet, 0, 2, 0, 1)

    sheetBuilder.row(sheet, 0) {
        writeAccountHeaderCells(sheetBuilder, stringLoader, boldStyle, this)
    }
    sheetBuilder.row(sheet, 1) {
        writeIbanAndDateCells(
            accountTransactionPdfModel, sheetBuilder, timeManager, stringLoader, accountDecorator, this
        )
    }
    sheetBuilder.row(sheet, 2) {
        writeSummaryHeaderCells(sheetBuilder, stringLoader, boldStyle, this)
    }
    sheetBuilder.row(sheet, 3) {
        writeAmountCells(sheetBuilder, accountTransactionPdfModel, this)
    }
    sheetBuilder.row(sheet, 5) {
        writeNoteCell(sheetBuilder, stringLoader, boldStyle, this)
    }
    // IntRef is a mutable box, so the row lambda can pass back the value that addCell returns for
    // the currency header cell.
    val decoratedHMomentIndex = Ref.IntRef()
    sheetBuilder.row(sheet, 7) {
        writeColumnHeaders(
            builder = sheetBuilder,
            stringLoader = stringLoader,
            borderStyle = redBottomBorderStyle,
            decoratedHMomentIndex = decoratedHMomentIndex,
            redGreyStyle = redGreyStyle,
            cellBuilder = this
        )
    }

    // A null or empty transaction list writes no transaction rows. Otherwise each item gets its
    // own row group, in list order.
    accountTransactionPdfModel.accountTransactions?.forEach { item ->
        sheetBuilder.beginRowGroup(sheet) {
            writeTransactionRow(sheetBuilder, item, redBlackStyle, this)
        }
    }

    // Autosizing comes after every row is written, so the column widths cover the transaction text
    // as well as the headers.
    sheetBuilder.autoSizeColumns(sheet)

    sheetBuilder.finishSheet(sheet)
}

/**
 * These are bold labels for the IBAN and the export date. Row 1 puts the matching values in the
 * same argument positions, 2 and 3.
 */
private fun writeAccountHeaderCells(
    sheetBuilder: ExcelSheetBuilder,
    stringLoader: LocalizedStrings,
    boldStyle: CellStyleRef,
    cellBuilder: CellBuilder,
): Unit = with(sheetBuilder) {
    cell(cellBuilder, 2, 0, stringLoader.getString(ResourceIds2.ibanLabel).toString(), boldStyle)
    cell(cellBuilder, 3, 0, stringLoader.getString(ResourceIds2.dateLabel).toString(), boldStyle)
}

/**
 * This writes six cells in the order set by writeColumnHeaders: operation date, value date,
 * description, amount, available balance and currency code.
 */
private fun writeTransactionRow(
    sheetBuilder: ExcelSheetBuilder,
    item: AccountTransactionModel,
    style: CellStyleRef,
    cellBuilder: CellBuilder,
): Unit = with(sheetBuilder) {
    val format = TimeManager.TimeFormat.DD7MM7YYYY
    // A new SimpleDateFormat is built for each date, using the default locale and time zone.
    addCell(cellBuilder, SimpleDateFormat(format.pattern).format(item.operationDate), style)
    addCell(cellBuilder, SimpleDateFormat(format.pattern).format(item.valueDate), style)
    addCell(cellBuilder, item.description, style)
    addCell(cellBuilder, item.amount.formatAmountText().toString(), style)
    addCell(cellBuilder, item.availableBalance?.formatAmountText().toString(), style)
    addCell(cellBuilder, item.amount.currency.code, style)
}

/**
 * The IBAN is grouped by four before the decorator formats it. If the model, its account or the
 * IBAN is null, the cell gets an empty string.
 */
private fun writeIbanAndDateCells(
    accountTransactionPdfModel: AccountTransactionPdfModel?,
    sheetBuilder: ExcelSheetBuilder,
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
    accountDecorator: AccountDecorator,
    cellBuilder: CellBuilder,
): Unit = with(sheetBuilder) {
    cell(
        cellBuilder,
        2,
        0,
        accountTransactionPdfModel?.accountModel?.iban?.groupByFour()?.let {
            accountDecorator.formatIban(it)
        } ?: "",
    )
    // The date cell shows the moment of export, from a new Date(), not a date taken from the
    // model.
    cell(
        cellBuilder,
        3,
        0,
        formatDateText(
            timeManager, Date(), TimeManager.TimeFormat.DD7MM7YYYY_HH_mm_h_ss, stringLoader
        ).toString(),
    )
}

private fun writeSummaryHeaderCells(
    sheetBuilder: ExcelSheetBuilder,
    stringLoader: LocalizedStrings,
    boldStyle: CellStyleRef,
    cellBuilder: CellBuilder,
): Unit = with(sheetBuilder) {
    cell(cellBuilder, 2, 0, stringLoader.getString(ResourceIds2.holderLabel).toString(), boldStyle)
    cell(cellBuilder, 3, 0, stringLoader.getString(ResourceIds2.balanceLabel).toString(), boldStyle)
}

/**
 * The holder goes in position 2. Position 3 gets the balance formatted with its unit, followed by
 * a space and the currency code, and the code is empty when the balance or currency is missing.
 */
private fun writeAmountCells(
    sheetBuilder: ExcelSheetBuilder,
    accountTransactionPdfModel: AccountTransactionPdfModel,
    cellBuilder: CellBuilder,
): Unit = with(sheetBuilder) {
    cell(cellBuilder, 2, 0, accountTransactionPdfModel.holder)
    val availableBalanceAmount =
        accountTransactionPdfModel.accountModel?.availableBalance?.let {
            it.formatAmountText(withUnit = true)
        }

    val currencyCode = accountTransactionPdfModel.accountModel?.availableBalance
        ?.currency?.code ?: ""

    cell(
        cellBuilder,
        3,
        0,
        "$availableBalanceAmount $currencyCode"
    )
}

/**
 * This adds the bold transactions title as the only cell of row 5.
 */
private fun writeNoteCell(
    sheetBuilder: ExcelSheetBuilder,
    stringLoader: LocalizedStrings,
    boldStyle: CellStyleRef,
    cellBuilder: CellBuilder,
) = sheetBuilder.addCell(
    cellBuilder, stringLoader.getString(ResourceIds2.transactionsTitle)
        .toString(), boldStyle
)

/**
 * The first five headers get the bottom-border style. The currency header uses redGreyStyle, and
 * the value that addCell returns for it is stored in decoratedHMomentIndex.
 */
private fun writeColumnHeaders(
    builder: ExcelSheetBuilder,
    stringLoader: LocalizedStrings,
    borderStyle: CellStyleRef,
    decoratedHMomentIndex: Ref.IntRef,
    redGreyStyle: CellStyleRef,
    cellBuilder: CellBuilder,
): Unit = with(builder) {
    addCell(cellBuilder, stringLoader.getString(ResourceIds2.operationDateHeader).toString(), borderStyle)
    addCell(cellBuilder, stringLoader.getString(ResourceIds2.valueDateHeader).toString(), borderStyle)
    addCell(cellBuilder, stringLoader.getString(ResourceIds2.descriptionHeader).toString(), borderStyle)
    addCell(cellBuilder, stringLoader.getString(ResourceIds2.amountHeader).toString(), borderStyle)
    addCell(cellBuilder, stringLoader.getString(ResourceIds2.availableBalanceHeader).toString(), borderStyle)
    decoratedHMomentIndex.element =
        addCell(
            cellBuilder,
            stringLoader.getString(ResourceIds2.currencyHeader).toString(),
            redGreyStyle
        )
}

/**
 * The title falls back to an empty string when there is no alias, and the balance text respects
 * discreet mode. showSearch picks both values, but contentDescriptionText keeps the raw resource
 * id while filterText gets the resolved string.
 */
fun AccountCarouselItem.toAccountModel(
    stringLoader: LocalizedStrings,
    enableDiscreetMode: Boolean,
    showSearch: Boolean,
) = AccountHeaderScrollModel(
    title = this.alias ?: "",
    text = this.availableBalance?.formatAmountText(
        enableDiscreetMode = enableDiscreetMode
    ).toStringOrEmpty(),
    contentDescriptionText = if (showSearch) ResourceIds2.searchDescription else ResourceIds2.defaultDescription,
    filterText = if (showSearch) stringLoader.getString(ResourceIds2.searchDescription).toString() else stringLoader.getString(
        ResourceIds2.defaultFilterText
    ).toString(),
)
