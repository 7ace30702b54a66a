/*
 * Three status cases for a chart bar: loading, error or none.
 */
package com.calnono.one.ui.compose.chartbar

enum class ChartBarStatusType {
    LOADING,
    ERROR,
    NONE
}
