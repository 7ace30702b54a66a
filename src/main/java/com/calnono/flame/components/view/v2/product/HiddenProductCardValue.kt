/*
 * A ProductCardValueSource whose data is null and whose text throws IllegalStateException on every
 * read.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import figures.FiguresContent

object HiddenProductCardValue : ProductCardValueSource {
    override val data: FiguresContent? = null

    override val text: AnnotatedString
        get() = throw IllegalStateException("Hidden.")
}
