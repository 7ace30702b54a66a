/*
 * Counts both overflow and checkable option types as overflow types; every other type returns
 * false.
 */
package app.option.item

internal fun OptionType.isOverflowType() = this is OverflowOptionType || this is CheckableOptionType
