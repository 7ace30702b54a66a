/*
 * Builds an XLSX workbook in memory with Apache POI through a cursor-based API. createSheet resets
 * a row cursor and a column cursor, row and beginRowGroup place the next row, and cell and addCell
 * write strings left to right in it. Styles and fonts are created first and referred to by their
 * position in internal lists, so a CellStyleRef or FontRef only has meaning for the builder that
 * returned it. finishSheet widens columns to fit their longest text. insertImage anchors a PNG
 * copy of a bitmap, then moves the anchor's end cell to match the scaled size.
 */
package app.excel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.common.view.NumberSigns
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderPosition
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.ClientAnchor
import org.apache.poi.ss.usermodel.CreationHelper
import org.apache.poi.ss.usermodel.Drawing
import org.apache.poi.ss.usermodel.Font
import org.apache.poi.ss.usermodel.Picture
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.util.CellAddress
import org.apache.poi.ss.util.CellRangeAddress
import org.apache.poi.ss.util.ImageUtils
import org.apache.poi.util.Units
import org.apache.poi.xssf.usermodel.XSSFClientAnchor
import org.apache.poi.xssf.usermodel.XSSFPicture
import org.apache.poi.xssf.usermodel.XSSFWorkbook

class PoiWorkbookBuilder(
    private val name: String,
    private val workbook: XSSFWorkbook
) : ExcelSheetBuilder {

    /**
     * Zero-based row the next beginRowGroup writes to; beginRowGroup advances it by one, row
     * overrides it, and createSheet resets it.
     */
    private var rowIndex = 0
    /**
     * Zero-based column the next addCell writes to; it goes back to 0 at the start of each row and
     * each sheet.
     */
    private var columnIndex = 0

    private val sheets = mutableListOf<SheetBuilder>()
    /**
     * The index in this list is the id carried by CellStyleRef, so entries must not be removed or
     * reordered.
     */
    private val cellStyles = mutableListOf<CellStyle>()
    private val fonts = mutableListOf<Font>()

    /**
     * One shared wrap-text style, set as the row style of every row that beginRowGroup touches.
     */
    private val rowStyle = workbook.createCellStyle().apply {
        wrapText = true
    }

    // Size of the picture in EMU, measured from its current anchor
    private fun computePictureSize(
        picture: XSSFPicture
    ): PictureSize {
        // The width is the first column minus its dx1 start offset, plus each whole column before
        // col2, plus dx2 into the last column, all in pixels, then converted back at 9525 EMU per
        // pixel; the height is built the same way from rows.
        val clientAnchor = picture.clientAnchor
        val sheet = picture.sheet

        val col1 = clientAnchor.col1
        var width = sheet.getColumnWidthInPixels(col1.toInt()) - clientAnchor.dx1 / 9525.0
        for (i in col1 + 1 until clientAnchor.col2.toInt()) width += sheet.getColumnWidthInPixels(i)
        val widthEmu = (width + clientAnchor.dx2 / 9525.0) * 9525.0

        val row1 = clientAnchor.row1
        var height = getRowHeightPixels(sheet, row1) - clientAnchor.dy1 / 9525.0
        for (i in row1 + 1 until clientAnchor.row2) height += ImageUtils.getRowHeightInPixels(sheet, i)
        val heightEmu = (height + clientAnchor.dy2 / 9525.0) * 9525.0

        return PictureSize(Math.rint(widthEmu).toInt(), Math.rint(heightEmu).toInt())
    }

    private fun applyScaledExtent(
        picture: XSSFPicture,
        scaleX: Double,
        scaleY: Double

    ): XSSFClientAnchor {
        // calculateAnchorSize both moves the anchor's end cell and returns the scaled size, which
        // is written into the shape's extent so the drawn size matches the new anchor.
        val pictureSize = calculateAnchorSize(picture, scaleX, scaleY)
        val ext = picture.ctPicture.spPr.xfrm.ext
        ext.cx = pictureSize.width.toLong()
        ext.cy = pictureSize.height.toLong()
        return picture.clientAnchor
    }

    private fun getRowHeightPixels(
        sheet: Sheet, rowNum: Int
    ): Double {
        val row = sheet.getRow(rowNum)
        // A row that was never created has no height of its own, so the sheet default is used;
        // e.g. 15 pt becomes 15 × 12700 = 190500 EMU, and dividing by 9525 gives 20 px.
        val pt = row?.heightInPoints?.toDouble() ?: sheet.defaultRowHeightInPoints.toDouble()
        return Units.toEMU(pt) / Units.EMU_PER_PIXEL.toDouble()
    }

    private fun resizeAnchor(picture: XSSFPicture, scaleX: Double, scaleY: Double) {
        // The start cell and its offsets stay as they are; only the end column, end row and their
        // offsets move, so the picture spans the scaled size from its original top-left corner.
        val anchor = picture.clientAnchor
        val cea: ClientAnchor = applyScaledExtent(picture, scaleX, scaleY)
        if (anchor == null) {
            return
        }
        anchor.setCol2(anchor.col1 + (cea.col2 - cea.col1))
        anchor.dx2 = cea.dx2
        anchor.row2 = anchor.row1 + (cea.row2 - cea.row1)
        anchor.dy2 = cea.dy2
    }

    private fun calculateAnchorSize(picture: XSSFPicture, scaleX: Double, scaleY: Double): PictureSize {
        val clientAnchor = picture.clientAnchor
        val sheet = picture.sheet

        val pictureSize: PictureSize = computePictureSize(picture)

        // Dividing the Int EMU width by the Int 9525 drops any fraction of a pixel before the
        // scale is applied.
        val pictureWidth = pictureSize.width / 9525 * scaleX

        val col1 = clientAnchor.col1
        var col = col1 + 1

        // The first column is special: it has an offset inside column,
        // we have to take it into account when calculating the width
        var w = sheet.getColumnWidthInPixels(col1.toInt()) - clientAnchor.dx1 / 9525.0
        // Add widths of the following columns until the picture width is reached
        while (w < pictureWidth) {
            w += sheet.getColumnWidthInPixels(col)
            col++
        }
        var dx: Int
        // On overshoot the last added column is stepped back, and dx2 is how far into it the
        // picture ends; e.g. a 200 px picture at scaleX 0.5 needs 100 px, and with 64 px columns
        // and dx1 0 the sum reaches 128, so col steps back to col1 + 1 and dx2 = (64 − 28) × 9525
        // EMU, 36 px into that column.
        if (w > pictureWidth) {
            col--
            dx = ((sheet.getColumnWidthInPixels(col) - (w - pictureWidth)) * 9525).toInt()
            if (dx < 0) {
                dx = 0
            }
        } else {
            // An exact fit ends the picture at the very start of col, so no offset is needed.
            dx = 0
        }
        clientAnchor.setCol2(col)
        clientAnchor.dx2 = dx

        // The height repeats the column logic with rows, using getRowHeightPixels so that rows
        // never created count at the sheet default height.
        val pictureHeight = pictureSize.height / 9525 * scaleY
        val row1 = clientAnchor.row1
        var row = row1 + 1
        var h = getRowHeightPixels(sheet, row1) - clientAnchor.dy1 / 9525.0
        while (h < pictureHeight) {
            h += getRowHeightPixels(sheet, row)
            row++
        }
        var dy: Int
        if (h > pictureHeight) {
            row--
            dy = ((getRowHeightPixels(sheet, row) - (h - pictureHeight)) * 9525).toInt()
            if (dy < 0) {
                dy = 0
            }
        } else {
            dy = 0
        }
        clientAnchor.row2 = row
        clientAnchor.dy2 = dy

        // The returned size is the scaled pixel size converted to EMU and rounded to the nearest
        // whole unit.
        return PictureSize(
            Math.round(pictureWidth * 9525).toInt(),
            Math.round(pictureHeight * 9525).toInt()
        )
    }

    override fun createStyle(
        backgroundColor: String?,
        font: FontRef?,
        borders: List<OneExcelCellBorder>
    ): CellStyleRef {
        // Each call adds a new POI style even for identical arguments, and the returned ref is its
        // list index. Borders are applied in list order, so a later entry for the same side
        // overwrites an earlier one, and a border without a color keeps POI's default color.
        cellStyles += workbook.createCellStyle().apply {
            wrapText = true

            // The FontRef id indexes this builder's fonts list, so it must come from createFont on
            // this same builder.
            font?.let { this.setFont(fonts[it.id]) }
            borders.forEach {
                when (it.position) {
                    OneExcelCellBorderPosition.TOP -> {
                        borderTop = it.style.toPoiBorderStyle()
                        it.color?.toXssfColor()?.let { color -> setTopBorderColor(color) }
                    }
                    OneExcelCellBorderPosition.BOTTOM -> {
                        borderBottom = it.style.toPoiBorderStyle()
                        it.color?.toXssfColor()?.let { color -> setBottomBorderColor(color) }
                    }
                    OneExcelCellBorderPosition.LEFT -> {
                        borderLeft = it.style.toPoiBorderStyle()
                        it.color?.toXssfColor()?.let { color -> setLeftBorderColor(color) }
                    }
                    OneExcelCellBorderPosition.RIGHT -> {
                        borderRight = it.style.toPoiBorderStyle()
                        it.color?.toXssfColor()?.let { color -> setRightBorderColor(color) }
                    }
                }
            }
            if (backgroundColor != null) {
                this.setFillForegroundColor(backgroundColor.toXssfColor())
                this.setFillForegroundColor(backgroundColor.toXssfColor())
            }
        }
        return CellStyleRef(cellStyles.size - 1)
    }

    override fun createFont(
        isBold: Boolean,
        fontColor: String?,
        fontStyleName: String,
        fontSize: Short?
    ): FontRef {
        // Like styles, each call creates a new font and returns its list index; a null color or
        // null size leaves POI's default for that property.
        fonts += workbook.createFont().apply {
            bold = isBold
            fontColor?.let { this.setColor(fontColor.toXssfColor()) }
            this.fontName = fontStyleName
            fontSize?.let { this.fontHeightInPoints = it }
        }
        return FontRef(fonts.size - 1)
    }

    override fun createSheet(name: String, content: SheetBuilder.() -> Unit) {
        // The cursors start again at the top-left for each sheet, while the styles and fonts
        // created so far stay usable across sheets.
        columnIndex = 0
        rowIndex = 0
        val sheet = workbook.createSheet(name)
        val sheetBuilder = PoiSheetAdapter(sheet)
        // The content block runs before the adapter is recorded, so a sheet is fully filled by the
        // time it enters the sheets list.
        content(sheetBuilder)
        sheets += sheetBuilder
    }

    override fun CellBuilder.cell(cell: Int, offset: Int, value: String, style: CellStyleRef?) {
        // A negative target column is rejected before the cursor moves, so max(0, …) below never
        // changes the value; addCell then writes there and advances, and later addCell calls
        // continue to the right.
        if (NumberSigns.isNegative(cell + offset)) {
            throw IndexOutOfBoundsException()
        }
        this@PoiWorkbookBuilder.columnIndex = max(0, cell + offset)
        addCell(value, style)
    }

    override fun SheetBuilder.row(row: Int, offset: Int, content: CellBuilder.() -> Unit): Int {
        // The cursor is set to row + offset and beginRowGroup fills that row and advances, so the
        // returned count is the index after it; e.g. row(2, 1) fills row 3 and returns 4.
        if (!NumberSigns.isNonNegative(row + offset)) {
            throw IndexOutOfBoundsException()
        }
        this@PoiWorkbookBuilder.rowIndex = (row + offset)
        beginRowGroup(content)
        return this@PoiWorkbookBuilder.getRowCount()
    }

    override fun getRowCount(): Int {
        return this.rowIndex
    }

    override fun CellBuilder.addCell(value: String, style: CellStyleRef?): Int {
        // The column is read first and then advanced, so consecutive calls fill 0, 1, 2, … and
        // each returns the column it just wrote.
        val cell = (this@PoiWorkbookBuilder.columnIndex).also {
            this@PoiWorkbookBuilder.columnIndex += 1
        }
        // An existing cell is reused, so writing the same position twice replaces its value; the
        // cast needs the receiver to be a PoiRowAdapter.
        val cell1 = (this as PoiRowAdapter).poiRow.getCell(cell) ?: poiRow.createCell(cell)
        cell1.setCellValue(value)
        // A null style leaves whatever style the cell already had.
        style?.let { cell1.cellStyle = cellStyles[it.id] }
        return cell
    }

    override fun SheetBuilder.beginRowGroup(content: CellBuilder.() -> Unit): Int {
        // The column restarts at 0 for every row while the row cursor moves on by one, so
        // back-to-back calls fill consecutive rows.
        this@PoiWorkbookBuilder.columnIndex = 0
        val rowIndex = this@PoiWorkbookBuilder.getRowCount()
        this@PoiWorkbookBuilder.rowIndex = rowIndex + 1
        val sheet = (this as PoiSheetAdapter).poiSheet
        // Reusing an existing row lets a later call for an earlier row index add cells to that row
        // instead of replacing it.
        val row = sheet.getRow(rowIndex) ?: sheet.createRow(rowIndex)
        row.rowStyle = this@PoiWorkbookBuilder.rowStyle
        content(PoiRowAdapter(row))
        return rowIndex
    }

    override fun SheetBuilder.finishSheet() {
        val sheet = (this as PoiSheetAdapter).poiSheet
        //Columns to auto size cache
        val columnsToAutoSize = mutableListOf<Int>()
        //Search for columns to auto size
        sheet.rowIterator().forEach { row ->
            row.cellIterator().forEach cell@{ cell ->
                sheet.mergedRegions.forEach {
                    //If cell is in a merged region ignore it
                    if (it.contains(CellAddress(row.rowNum, cell.columnIndex))) {
                        return@cell
                    }
                }
                //If column is not in cache add it
                if (!columnsToAutoSize.contains(cell.columnIndex)) {
                    columnsToAutoSize.add(cell.columnIndex)
                }
            }
        }

        // Columns are widened in ascending order, each only once however many of its cells
        // qualify; a column whose every cell lies in a merged region keeps its current width.
        columnsToAutoSize.sort()
        columnsToAutoSize.forEach { autoSizeColumn(it) }
    }

    /**
     * Row and column bounds are zero-based and inclusive at both ends, as CellRangeAddress takes
     * them.
     */
    override fun SheetBuilder.mergeRegion(firstRow: Int, lastRow: Int, firstCol: Int, lastCol: Int) {
        (this as PoiSheetAdapter).poiSheet.addMergedRegion(CellRangeAddress(firstRow, lastRow, firstCol, lastCol))
    }

    override fun SheetBuilder.insertImage(image: Drawable?, row: Int, col: Int, scaleX: Double, scaleY: Double) {
        // Only a BitmapDrawable is accepted; any other Drawable, or null, makes this cast throw.
        val bitmap = (image as BitmapDrawable).bitmap

        ByteArrayOutputStream().run {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
            // The bitmap is encoded as PNG into this stream, and the bytes are added to the
            // workbook's picture store; the returned index links the new shape to that data.
            val bytes = workbook.addPicture(toByteArray(), XSSFWorkbook.PICTURE_TYPE_PNG)
            val helper: CreationHelper = workbook.creationHelper

            // Create the drawing patriarch.  This is the top level container for all shapes.
            val drawing: Drawing<*> = (this@insertImage as PoiSheetAdapter).poiSheet.createDrawingPatriarch()

            //add a picture shape
            val anchor: ClientAnchor = helper.createClientAnchor()

            //set top-left corner of the picture
            anchor.row1 = row
            anchor.setCol1(col)
            // At this point the anchor only fixes the start cell; resizeAnchor below derives the
            // end cell from the image's size and the scale.
            val pic: Picture? = drawing.createPicture(anchor, bytes)

            //negative scales fall back to 1.0
            val actualScaleX = if (scaleX >= 0.0) scaleX else 1.0
            val actualScaleY = if (scaleY >= 0.0) scaleY else 1.0
            (pic as? XSSFPicture)?.let { resizeAnchor(it, actualScaleX, actualScaleY) }
        }
    }

    /**
     * Only turns on fit-to-page for printing; it leaves column widths unchanged, and those are set
     * by autoSizeColumn from finishSheet.
     */
    override fun SheetBuilder.autoSizeColumns() {
        (this as PoiSheetAdapter).poiSheet.fitToPage = true
    }

    fun SheetBuilder.autoSizeColumn(column: Int) {
        (this as PoiSheetAdapter).poiSheet.let { sheet ->
            var maxCharacter = 0
            sheet.rowIterator().forEach { row ->
                val cell = row.getCell(column, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK)
                cell?.let {
                    if (it.stringCellValue.length > maxCharacter) {
                        maxCharacter = it.stringCellValue.length
                    }
                }
            }

            // Adds five characters of padding and caps the width at 250 characters; setColumnWidth
            // counts in 1/256 of a character, so a longest value of 20 characters gives 25 × 256 =
            // 6400.
            maxCharacter += 5
            sheet.setColumnWidth(column, min(maxCharacter, 250) * 256)
        }
    }

    /**
     * The current write column, where the next addCell would put its value.
     */
    fun getColumnIndex(): Int {
        return columnIndex
    }

    /**
     * FileWorkbookWriter writes and then closes this workbook, so the builder should not be used
     * after it is saved.
     */
    fun getWorkbook(): XSSFWorkbook {
        return workbook
    }

    fun getName(): String {
        return name
    }

}
