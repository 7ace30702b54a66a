/*
 * The three simple chart variants: BOTH, LEFT and RIGHT.
 */
package com.calnono.one.ui.compose.chart

enum class OneSimpleChartType { BOTH, LEFT, RIGHT }
