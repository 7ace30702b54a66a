/*
 * A sealed contract for a card value, made of optional figures data and optional text.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import figures.FiguresContent

sealed interface ProductCardValueSource {

    val data: FiguresContent?

    val text: AnnotatedString?

}
