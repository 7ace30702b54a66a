/*
 * Pairs a product pager icon's painter with its background colour.
 */
package com.calnono.one.pl.ui.view.productdetails

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

data class ProductPagerIconData(
    val painter: Painter,
    val backgroundColor: Color
)
