/*
 * Builds a spreadsheet of card transactions through an ExcelSheetBuilder, even though the package
 * and names say PDF. The extension creates its fonts and cell styles once, then opens one sheet
 * with a localized title and hands everything to renderPage. renderPage writes a fixed layout: the
 * optional header image, alias and generation-date label, formatted PAN and current timestamp,
 * holder label and holder name, the transactions title, and a header row. It then appends one row
 * per transaction and auto-sizes the columns. The style references are shared by every row helper,
 * so a style change here affects all cells that receive it.
 */
package app.cardpdf

import android.graphics.drawable.Drawable
import app.common.view.toComposeAmountText
import app.datetime.formatDateText
import app.excel.CellBuilder
import app.excel.CellStyleRef
import app.excel.ExcelSheetBuilder
import app.excel.OneExcelCellBorder
import app.excel.SheetBuilder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import card.model2.CardTransactionModel
import card.model2.CardTransactionPdfModel
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderPosition
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderStyle
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

fun ExcelSheetBuilder.render(
    model: CardTransactionPdfModel,
    header: Drawable?,
    stringLoader: LocalizedStrings,
    timeManager: TimeManager,
    cardDecorator: CardDetailMapper
) {

    // The fonts are created once and only referenced by the styles below; latoR10 passes no font
    // name, so it uses whatever face createFont defaults to.
    val lato = createFont(bold = true, font = "santandertext.ttf")
    val latoR9 = createFont(
        color = "B5B5B5",
        font = "santandertext.ttf", size = 9
    )
    val latoR10 = createFont(color = "000000", size = 10)
    val latoR8 = createFont(
        color = "000000",
        font = "santandertext.ttf", size = 9
    )

    val leftStyleBold = createStyle(font = lato)

    val borderStyle = listOf(
        OneExcelCellBorder(
            OneExcelCellBorderPosition.BOTTOM,
            OneExcelCellBorderStyle.THIN
        )
    )

    // These three styles share the same first argument; blue and gray also get a thin bottom
    // border, so header cells are underlined and transaction cells are not.
    val styleLabelBlue = createStyle("FF0000", latoR8, borderStyle)
    val styleLabelGray = createStyle("FF0000", latoR9, borderStyle)
    val styleLabelRed = createStyle("FF0000", latoR10)

    // The lambda receives the new SheetBuilder as `it`, which every helper needs along with the
    // outer builder.
    createSheet(stringLoader.getString(ResourceIds.sheetTitle).toString()) {
        // this@render is required because inside the createSheet lambda the outer
        // ExcelSheetBuilder is not the implicit receiver.
        renderPage(
            header,
            this@render,
            model,
            leftStyleBold,
            stringLoader,
            cardDecorator,
            timeManager,
            styleLabelBlue,
            styleLabelGray,
            styleLabelRed,
            it
        )
    }
}

/**
 * Row indices are hard-coded, so rows 4 and 6 stay blank as spacers; the transaction rows go
 * through beginRowGroup rather than a fixed index.
 */
private fun renderPage(
    header: Drawable?,
    sheet: ExcelSheetBuilder,
    model: CardTransactionPdfModel,
    leftStyleBold: CellStyleRef,
    stringLoader: LocalizedStrings,
    cardDecorator: CardDetailMapper,
    timeManager: TimeManager,
    styleLabelBlue: CellStyleRef,
    styleLabelGray: CellStyleRef,
    styleLabelRed: CellStyleRef,
    it: SheetBuilder
) {
    // A null header only skips the image; the merge and all rows are still written.
    header?.let { drawable -> sheet.insertImage(it, drawable, 0, 0, 2.0, 0.99) }
    // The region is merged whether or not an image was inserted.
    sheet.mergeRegion(it, 0, 2, 0, 1)
    sheet.row(it, 0) { row ->
        renderAccountRow(model, sheet, leftStyleBold, stringLoader, row)
    }
    sheet.row(it, 1) { row ->
        renderCardAndDate(
            sheet,
            cardDecorator,
            model,
            timeManager,
            stringLoader,
            row
        )
    }
    sheet.row(it, 2) { row ->
        renderTransactionsTitle(sheet, stringLoader, leftStyleBold, row)
    }
    sheet.row(it, 3) { row ->
        renderAlias(sheet, model, row)
    }
    sheet.row(it, 5) { row ->
        renderLabel(sheet, stringLoader, leftStyleBold, row)
    }
    val headerWidthMark = Ref.IntRef()
    sheet.row(it, 7) { row ->
        renderHeaders(sheet, stringLoader, styleLabelBlue, headerWidthMark, styleLabelGray, row)
    }
    // A null or empty transaction list yields a sheet with headers and no data rows; otherwise
    // each item gets its own row in list order.
    model.cardTransactions?.forEachIndexed { _, item ->
        sheet.beginRowGroup(it) { row -> renderTransactionRow(sheet, item, styleLabelRed, row) }
    }
    // Auto-sizing runs after every row exists, so the column widths account for the transaction
    // text as well.
    sheet.autoSizeColumns(it)
    sheet.finishSheet(it)
}

private fun renderAccountRow(
    model: CardTransactionPdfModel,
    sheet: ExcelSheetBuilder,
    leftStyleBold: CellStyleRef,
    stringLoader: LocalizedStrings,
    row: CellBuilder
) {
    // The card alias and the generation-date label share one row; the matching date value is
    // written one row below by renderCardAndDate.
    sheet.cell(
        row,
        2,
        0,
        model.cardModel.alias.toString(),
        leftStyleBold
    )
    sheet.cell(
        row,
        3,
        0,
        stringLoader.getString(ResourceIds.generationDateLabel).toString(),
        leftStyleBold
    )
}

private fun renderCardAndDate(
    sheet: ExcelSheetBuilder,
    cardDecorator: CardDetailMapper,
    model: CardTransactionPdfModel,
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
    row: CellBuilder
) {
    // The PAN is shown only through cardDecorator.formatPan, never raw from the model.
    sheet.cell(
        row,
        2,
        0,
        cardDecorator.formatPan(
            model.cardModel.pan
        ).toString()
    )
    // The timestamp is Date() at render time, not a model field, so it records when the sheet was
    // generated.
    sheet.cell(
        row,
        3,
        0,
        timeManager.formatDateText(
            Date(),
            TimeManager.TimeFormat.DD7MM7YYYY_HH_mm_h_ss,
            stringLoader
        ).toString()
    )
}

/**
 * Despite the name, this writes the holder label; the holder's name follows on the next row.
 */
private fun renderTransactionsTitle(
    sheet: ExcelSheetBuilder,
    stringLoader: LocalizedStrings,
    leftStyleBold: CellStyleRef,
    row: CellBuilder
) {
    sheet.cell(
        row,
        2,
        0,
        stringLoader.getString(ResourceIds.holderLabel).toString(),
        leftStyleBold
    )
}

/**
 * Despite the name, this writes model.holder after passing it through toAliasCamelCase.
 */
private fun renderAlias(
    sheet: ExcelSheetBuilder,
    model: CardTransactionPdfModel,
    row: CellBuilder
) {
    sheet.cell(
        row,
        2,
        0,
        model.holder.toAliasCamelCase().toString()
    )
}

private fun renderLabel(
    sheet: ExcelSheetBuilder,
    stringLoader: LocalizedStrings,
    leftStyleBold: CellStyleRef,
    row: CellBuilder
) {
    // addCell appends instead of taking an explicit position like cell does.
    sheet.addCell(
        row,
        stringLoader.getString(ResourceIds.transactionsTitle).toString(),
        leftStyleBold
    )
}

private fun renderHeaders(
    sheet: ExcelSheetBuilder,
    stringLoader: LocalizedStrings,
    styleLabelBlue: CellStyleRef,
    headerWidthMark: Ref.IntRef,
    styleLabelGray: CellStyleRef,
    row: CellBuilder
) {
    // The four headers (date, description, amount, currency) must keep the same order as the four
    // cells in renderTransactionRow, or the columns will not line up.
    sheet.addCell(row, stringLoader.getString(ResourceIds.operationDateHeader).toString(), styleLabelBlue)
    sheet.addCell(row, stringLoader.getString(ResourceIds.descriptionHeader).toString(), styleLabelBlue)
    sheet.addCell(row, stringLoader.getString(ResourceIds.amountHeader).toString(), styleLabelBlue)
    // Only the currency header uses the gray style; the value addCell returns is stored in
    // headerWidthMark.
    headerWidthMark.element = sheet.addCell(
        row,
        stringLoader.getString(ResourceIds.currencyHeader).toString(),
        styleLabelGray
    )
}

private fun renderTransactionRow(
    sheet: ExcelSheetBuilder,
    item: CardTransactionModel,
    styleLabelRed: CellStyleRef,
    row: CellBuilder
) {
    // A new SimpleDateFormat is built for each row, using the DD7MM7YYYY pattern and the default
    // locale; this date format differs from the one used for the generation timestamp.
    sheet.addCell(
        row,
        SimpleDateFormat(
            TimeManager.TimeFormat.DD7MM7YYYY.pattern
        ).format(item.operationDate),
        styleLabelRed
    )
    sheet.addCell(row, item.description, styleLabelRed)
    // The amount text and its currency code go in separate columns, matching the amount and
    // currency headers.
    sheet.addCell(row, item.amount.toComposeAmountText().toString(), styleLabelRed)
    sheet.addCell(row, item.amount.currency.code, styleLabelRed)
}
