package app.excel

import android.graphics.drawable.Drawable

/**
 * Most members are extensions on SheetBuilder or CellBuilder, so they are callable only inside the
 * createSheet and row content lambdas with this builder in scope.
 */
interface ExcelSheetBuilder {

    fun SheetBuilder.autoSizeColumns()

    fun SheetBuilder.insertImage(image: Drawable, row: Int, col: Int, scaleX: Double, scaleY: Double)

    /**
     * The row's content lambda receives a CellBuilder; offset defaults to 0 and the result is an
     * Int.
     */
    fun SheetBuilder.row(row: Int, offset: Int = 0, content: CellBuilder.() -> Unit): Int

    fun SheetBuilder.beginRowGroup(content: CellBuilder.() -> Unit): Int

    /**
     * Unlike cell, addCell takes no position and requires a style; it returns an Int.
     */
    fun CellBuilder.addCell(value: String, style: CellStyleRef): Int

    /**
     * The style may be null here, unlike addCell where one must be supplied.
     */
    fun CellBuilder.cell(cell: Int, offset: Int = 0, value: String, style: CellStyleRef? = null)

    /**
     * [firstRow] and [lastRow] correspond to the origin and last rows to merge cells
     * [firstCol] and [lastCol] correspond to the origin and last columns to merge cells
     */
    fun SheetBuilder.mergeRegion(firstRow: Int, lastRow: Int, firstCol: Int, lastCol: Int)

    fun SheetBuilder.finishSheet()

    /**
     * Creates a new sheet in the Workbook
     * [name] corresponds to the name of the sheet
     * [content] corresponds to the content to generate
     */
    fun createSheet(name: String, content: SheetBuilder.() -> Unit)

    /**
     * Creates a new font for cells
     * [isBold] corresponds to the style of the font (normal or bold), [false] by default
     * [isBold] is [false] by default
     * [fontColor] corresponds to the color of the text
     * [fontColor] is [null] by default
     * [fontStyleName] allows to change the default font origin
     * [fontStyleName] is [null] by default
     * [fontSize] corresponds to the font size inside the cell
     * [fontSize] is [null] by default
     */
    fun createFont(
        isBold: Boolean = false,
        fontColor: String? = null,
        fontStyleName: String? = null,
        fontSize: Short? = null,
    ): FontRef

    /**
     * Creates a new style for cells
     * [backgroundColor] corresponds to the background of the cell
     * [backgroundColor] is [null] by default
     * [font] is a specified font created by [createFont], [null] by default
     * [borders] corresponds to a list of [OneExcelCellBorder] the edges where a border style is applied,
     * only the sides in the list will have border applied
     * [borders] is equals to an empty list by default
     */
    fun createStyle(
        backgroundColor: String? = null,
        font: FontRef? = null,
        borders: List<OneExcelCellBorder> = emptyList(),
    ): CellStyleRef

    /**
     * Read-only count exposed to callers; no setter is offered.
     */
    val rowCount: Int
}
