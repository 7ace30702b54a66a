/*
 * Converts the app's border styles and color strings into Apache POI types: THIN and THICK map
 * directly, any other style or null becomes NONE, and colors are read as ARGB hex.
 */
package app.excel

import com.calnono.one.presentation.manager.excel.OneExcelCellBorderStyle
import org.apache.poi.ss.usermodel.BorderStyle
import org.apache.poi.xssf.usermodel.DefaultIndexedColorMap
import org.apache.poi.xssf.usermodel.XSSFColor

fun OneExcelCellBorderStyle?.toPoiBorderStyle(): BorderStyle =
    when (this) {
        OneExcelCellBorderStyle.THIN -> BorderStyle.THIN
        OneExcelCellBorderStyle.THICK -> BorderStyle.THICK
        else -> BorderStyle.NONE
    }

fun String.toXssfColor(): XSSFColor {
    return XSSFColor(DefaultIndexedColorMap()).apply { setARGBHex(this@toXssfColor) }
}
