/*
 * Builds a decoration whose type is the source's type or, without a source, the default inline
 * type.
 */
package app.option.item

internal class OptionItemDecorationBuilder(source: OptionItemDecorationSource? = null) {
    var type = source?.type ?: DefaultOptionItemDecoration.type

    fun build(): OptionItemDecorationSource = OptionItemDecoration(type = type)
}
