/*
 * The two bar styles, SOLID and LINED; the enum carries no data.
 */
package com.calnono.one.ui.compose.chartbar

enum class ChartBarStyleType {
    SOLID,
    LINED
}
