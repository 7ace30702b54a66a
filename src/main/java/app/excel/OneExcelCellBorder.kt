/*
 * Describes one cell border: which side, its line style (THIN unless given) and an optional color
 * string.
 */
package app.excel

import com.calnono.one.presentation.manager.excel.OneExcelCellBorderPosition
import com.calnono.one.presentation.manager.excel.OneExcelCellBorderStyle

data class OneExcelCellBorder(
    val position: OneExcelCellBorderPosition,
    val style: OneExcelCellBorderStyle = OneExcelCellBorderStyle.THIN,
    val color: String? = null
)
