/*
 * Data for one advantage row: a text reference, an optional icon reference and two tag strings.
 */
package ui.businessadvantage

data class MyBusinessAdvantageItem(val text: Int, val icon: Int?, val tag: String, val iconTag: String)
