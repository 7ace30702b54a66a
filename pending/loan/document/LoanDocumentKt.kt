package loan.document

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.activity.result.DrawableIds
import app.common.view.formatAmountText
import app.datetime.formatDateText
import app.excel.ExcelSheetBuilder
import app.excel.OneExcelCellBorder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.loans.domain.model.amortizationplan.instalment.LoanBalanceType
import com.calnono.one.dalvonia.dialog.showFlameModal
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderPosition
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderStyle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import java.util.Calendar
import loan.detail.decorator.NewLoanDetailDecorator
import loan.model2.LoanInstalmentDocumentModel

/**
 * Switches the manager to closable mode, then configures the bar only if topBar() returns one.
 * Each optional argument that is null is skipped, so that part of the bar is left as it was. For
 * example, passing only a title and actionHelp sets the title, help visibility and help listener,
 * and registers no close action and no accessibility labels.
 */
fun OneTopBarManager.configureTopBar(
    fragment: Fragment,
    title: CharSequence,
    actionClose: (() -> Unit)? = null,
    actionHelp: (() -> Unit)? = null,
    accessibilityTitle: CharSequence? = null,
    accessibilityClose: CharSequence? = null,
    showHelp: Boolean = true
) {
    // Runs before the bar lookup, so closable mode is requested even when topBar() returns null
    // and nothing else is configured.
    setClosableMode()
    topBar()?.let { toolBar ->
        toolBar.setHelpButtonVisible(showHelp)
        toolBar.setTitle(title)
        accessibilityTitle?.let { toolBar.setAccessibilityTitle(it) }
        accessibilityClose?.let { toolBar.setAccessibilityCloseBtn(it) }
        // The close callback is registered through the manager together with the fragment, not on
        // the toolbar itself, and is simply invoked when that action fires.
        actionClose?.let {
            setCloseAction(fragment) {
                it.invoke()
            }
        }

        actionHelp?.let {
            // The listener's own argument is ignored because the supplied help callback takes no
            // parameters.
            toolBar.setOnHelpClickListener { onHelp -> it.invoke() }
        }
        // Called last, after the title and accessibility labels have been applied.
        toolBar.focusPrimaryTitleForAccessibility()
    }
}

/**
 * Opens a modal tied to this fragment with a fixed info icon, title and message; the given
 * stringLoader is handed on so the modal can resolve those text resources.
 */
fun Fragment.showInfoDialog(
    stringLoader: LocalizedStrings
) {
    showFlameModal(
        fragment = this,
        stringLoader = stringLoader,
        iconRes = DrawableIds.infoDialogIcon,
        titleRes = ResourceIds2.infoDialogTitle,
        messageRes = ResourceIds2.infoDialogMessage
    )
}

/**
 * Writes a single sheet in a fixed layout: an optional header image, then labels in column 2 with
 * values in column 3 for rows 0 to 10, a table title at row 12, column headers at row 13, then one
 * row group per instalment, and finally column auto-sizing. Fonts and styles are created once up
 * front and shared by every cell that uses them. Values that are missing leave their cell
 * unwritten or empty rather than stopping the build.
 */
fun ExcelSheetBuilder.buildDocument(
    loanInstalmentDocumentModel: LoanInstalmentDocumentModel,
    header: Drawable?,
    stringLoader: LocalizedStrings,
    timeManager: TimeManager,
    cymeTo: NewLoanDetailDecorator
) {
    // Fonts must exist before the styles below, since each style takes one of them.
    val headerBoldFont = createFont(
        bold = true,
        fontName = "santandertext.ttf"
    )
    val textNormalFont = createFont(
        color = "000000",
        size = 10
    )
    val textNormalBlackFont = createFont(
        color = "000000",
        fontName = "santandertext.ttf",
        size = 9
    )
    // Used for every label in column 2 and for the table title.
    val headerStyle = createStyle(
        font = headerBoldFont
    )
    // The thin bottom border is applied only to the column header row, which sets the headers
    // apart from the instalment rows.
    val borderBottomStyle = createStyle(
        color = "FF0000",
        font = textNormalBlackFont,
        border = listOf(
            OneExcelCellBorder(
                border = OneExcelCellBorderPosition.BOTTOM,
                borderStyle = OneExcelCellBorderStyle.THIN
            )
        )
    )
    // Shared by every cell in the instalment rows.
    val textNormalStyle = createStyle(
        color = "FF0000",
        font = textNormalFont
    )
    // The sheet name comes from a localized string; inside the block, it is the sheet builder
    // passed to each helper.
    createSheet(
        sheetName = stringLoader.getString(ResourceIds2.loanDocumentSheetName).toString()
    ) {
        // The image is inserted only when a header drawable is given, anchored at row 0, column 0
        // and spanning two cells across, which is why labels start at column 2.
        header?.let { drawable ->
            insertImage(
                sheetBuilder = it,
                drawable = drawable,
                startRow = 0,
                startColumn = 0,
                cellSpanWidth = 2.0,
                cellSpanHeight = 0.99
            )
        }
        // The merge runs whether or not an image was inserted.
        mergeRegion(
            it,
            0,
            2,
            0,
            1
        )
        row(it, 0) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentTitle).toString()
            )
        }
        row(it, 2) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentDateLabel).toString()
            )
            // The date shown is the current time when the document is built, not a date from the
            // loan model, formatted with DD7MM7YYYY.
            this.cell(
                cellBuilder = it,
                column = 3,
                row = 0,
                value = timeManager.fromDateToString(
                    date = Calendar.getInstance().time,
                    format = TimeManager.TimeFormat.DD7MM7YYYY
                )
            )
        }
        row(it, 3) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentParticipantsLabel).toString()
            )
            // If participants or its inner list is null, the chain yields null and the cell below
            // falls back to an empty string.
            var element2 = loanInstalmentDocumentModel.participants?.participants?.joinToString(", ") { participantModel ->
                participantModel.participantCorrespondence
                participantModel.preferredLanguage
                ""
            }
            this.cell(
                cellBuilder = it,
                column = 3,
                row = 0,
                value = element2 ?: ""
            )
        }
        row(it, 4) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentAliasLabel).toString()
            )
            // Alias and id are written as given by the loan model, with no style and no
            // formatting.
            this.cell(
                cellBuilder = it,
                column = 3,
                row = 0,
                value = loanInstalmentDocumentModel.loan.alias
            )
        }
        row(it, 5) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentIdLabel).toString()
            )
            this.cell(
                cellBuilder = it,
                column = 3,
                row = 0,
                value = loanInstalmentDocumentModel.loan.id
            )
        }
        row(it, 6) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentTotalBalanceLabel).toString()
            )
            // Takes the first balance whose typeCode is TOTAL. If balances() returns null, no
            // TOTAL entry exists, or its amount is null, no value cell is written and the row
            // holds only its label.
            loanInstalmentDocumentModel.loanDetailAmortizationPlan.balances()?.find { loanBalanceTypeModel -> loanBalanceTypeModel.typeCode == LoanBalanceType.TOTAL }?.amount?.let { amountModel ->
                this.cell(
                    cellBuilder = it,
                    column = 3,
                    row = 0,
                    value = amountModel.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED).toString()
                )
            }
        }
        row(it, 7) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentPendingBalanceLabel).toString()
            )
            // Same lookup as the total row but for the PENDING balance type, with the same
            // behaviour when it is missing.
            loanInstalmentDocumentModel.loanDetailAmortizationPlan.balances()?.find { loanBalanceTypeModel -> loanBalanceTypeModel.typeCode == LoanBalanceType.PENDING }?.amount?.let { amountModel ->
                this.cell(
                    cellBuilder = it,
                    column = 3,
                    row = 0,
                    value = amountModel.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED).toString()
                )
            }
        }
        row(it, 8) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentSummaryLabel).toString()
            )
            loanInstalmentDocumentModel.loanDetailAmortizationPlan.summary()
        }
        row(it, 9) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentInterestTypeLabel).toString()
            )
            // The decorator builds the interest type text from the whole amortization plan, not
            // from a single instalment.
            this.cell(
                cellBuilder = it,
                column = 3,
                row = 0,
                value = cymeTo.buildInterestTypeText(
                    instalmentList = loanInstalmentDocumentModel.loanDetailAmortizationPlan,
                    stringLoader = stringLoader
                )
            )
        }
        row(it, 10) {
            this.cell(
                cellBuilder = it,
                column = 2,
                row = 0,
                style = headerStyle,
                value = stringLoader.getString(ResourceIds2.loanDocumentInstalmentCountLabel).toString()
            )
            // The count cell is written only when instalmentCount() is non-null; otherwise row 10
            // holds just its label.
            loanInstalmentDocumentModel.loanDetailAmortizationPlan.instalmentCount()?.let { count ->
                this.cell(
                    cellBuilder = it,
                    column = 3,
                    row = 0,
                    value = count.toString()
                )
            }
        }
        // Row 11 is left empty as a gap between the summary block and the instalment table.
        row(it, 12) {
            this.addCell(
                cellBuilder = it,
                style = headerStyle,
                data = "${stringLoader.getString(ResourceIds2.loanDocumentInstalmentsTitle)}"
            )
        }
        // Seven headers in a fixed order: date, description, status, amount, currency, interest,
        // capital. Each instalment row below adds its cells in this same order, so reordering one
        // side without the other misaligns the columns.
        row(it, 13) {
            this.addCell(
                cellBuilder = it,
                style = borderBottomStyle,
                data = stringLoader.getString(ResourceIds2.loanDocumentDateColumn).toString()
            )
            this.addCell(
                cellBuilder = it,
                style = borderBottomStyle,
                data = stringLoader.getString(ResourceIds2.loanDocumentDescriptionColumn).toString()
            )
            this.addCell(
                cellBuilder = it,
                style = borderBottomStyle,
                data = stringLoader.getString(ResourceIds2.loanDocumentStatusColumn).toString()
            )
            this.addCell(
                cellBuilder = it,
                style = borderBottomStyle,
                data = stringLoader.getString(ResourceIds2.loanDocumentAmountColumn).toString()
            )
            this.addCell(
                cellBuilder = it,
                style = borderBottomStyle,
                data = stringLoader.getString(ResourceIds2.loanDocumentCurrencyColumn).toString()
            )
            this.addCell(
                cellBuilder = it,
                style = borderBottomStyle,
                data = stringLoader.getString(ResourceIds2.loanDocumentInterestColumn).toString()
            )
            this.addCell(
                cellBuilder = it,
                style = borderBottomStyle,
                data = stringLoader.getString(ResourceIds2.loanDocumentCapitalColumn).toString()
            )
        }
        // One row group per instalment, in list order; an empty list leaves the table with only
        // its header row.
        loanInstalmentDocumentModel.instalments.forEach { selraZoPlanInstalment ->
            beginRowGroup(it) {
                // Uses the same DD7MM7YYYY format as the document date at the top of the sheet.
                this.addCell(
                    cellBuilder = it,
                    style = textNormalStyle,
                    data = formatDateText(
                        appTimeManager =  timeManager,
                        date = selraZoPlanInstalment.valueDate,
                        dateFormat = TimeManager.TimeFormat.DD7MM7YYYY,
                        stringLoader = stringLoader
                    )
                )
                // A null description becomes an empty cell.
                this.addCell(
                    cellBuilder = it,
                    style = textNormalStyle,
                    data = selraZoPlanInstalment.movementDescription ?: ""
                )
                // The status text depends on both the instalment type code and whether its amount
                // is estimated.
                this.addCell(
                    cellBuilder = it,
                    style = textNormalStyle,
                    data = "${
                        cymeTo.getInstalmentStatusText(
                            instalmentType = selraZoPlanInstalment.typeCode,
                            isInstalmentEstimated = selraZoPlanInstalment.isAmountEstimated,
                            stringLoader = stringLoader
                        )
                    }"
                )
                this.addCell(
                    cellBuilder = it,
                    style = textNormalStyle,
                    data = "${
                        selraZoPlanInstalment.totalAmount?.formatAmountText(
                            typeScale = TypeScale.THREE_QUARTERS_SCALED
                        )
                    }"
                )
                // Empty when either the total amount or its currency is null.
                this.addCell(
                    cellBuilder = it,
                    style = textNormalStyle,
                    data = "${selraZoPlanInstalment.totalAmount?.currency?.code ?: ""}"
                )
                // An estimated instalment shows "-" for interest and capital. Only an exact true
                // counts, so a false or null isAmountEstimated shows the formatted amount.
                this.addCell(
                    cellBuilder = it,
                    style = textNormalStyle,
                    data = if (selraZoPlanInstalment.isAmountEstimated == true) {
                        "-"
                    } else {
                        "${
                            selraZoPlanInstalment.interest?.formatAmountText(
                                typeScale = TypeScale.THREE_QUARTERS_SCALED
                            )
                        }"
                    }
                )
                this.addCell(
                    cellBuilder = it,
                    style = textNormalStyle,
                    data = if (selraZoPlanInstalment.isAmountEstimated == true) {
                        "-"
                    } else {
                        "${
                            selraZoPlanInstalment.capital?.formatAmountText(
                                typeScale = TypeScale.THREE_QUARTERS_SCALED
                            )
                        }"
                    }
                )
            }
        }
        // Runs after every row has been written, so the column widths take the instalment data
        // into account.
        autoSizeColumns(it)
    }
}
