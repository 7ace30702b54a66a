package com.calnono.one.presentation.manager.excel

/**
 * Enumeration of possible cell border locations.
 */
enum class OneExcelCellBorderPosition {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
