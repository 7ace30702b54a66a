/*
 * Immutable decoration holding the option type chosen in the decoration builder.
 */
package app.option.item

internal data class OptionItemDecoration(override val type: OptionType) : OptionItemDecorationSource
