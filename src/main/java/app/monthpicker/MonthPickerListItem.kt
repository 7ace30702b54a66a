/*
 * Sealed root type for every row that the month picker adapter shows.
 */
package app.monthpicker

sealed interface MonthPickerListItem
