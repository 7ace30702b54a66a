/*
 * An immutable ProductCardValueSource that holds figures data and text and is compared by value.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import figures.FiguresContent
import java.util.Objects

internal class ProductCardValueData(

    override val data: FiguresContent?,

    override val text: AnnotatedString?
) : ProductCardValueSource {

    /**
     * Equal only to another ProductCardValueData whose data and text are both equal; a null on
     * both sides counts as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProductCardValueData
        return data == other.data && text == other.text
    }

    override fun hashCode(): Int = Objects.hash(data, text)

    override fun toString(): String = "ProductCardValueData(data=$data, text=$text)"
}
