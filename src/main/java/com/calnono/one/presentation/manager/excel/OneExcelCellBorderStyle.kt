package com.calnono.one.presentation.manager.excel

/**
 * Enumeration to keep the border width (thickness of each line).
 */
enum class OneExcelCellBorderStyle {
    THIN,
    THICK
}
