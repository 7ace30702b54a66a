/*
 * Sealed, so implementations stay in this module and package; the default type is rebuilt on each
 * read.
 */
package app.option.item

sealed interface OptionItemDecorationSource {

    val type: OptionType
        get() = InlineOptionTypeBuilder().build()
}
