/*
 * Wraps a carousel item's data with the decoration used to draw its figures, an optional bottom
 * action and accessibility settings.
 */
package com.calnono.one.ui.compose.card

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import app.common.view.digitSeparators

/**
 * When no decoration is passed, each new instance builds its own, with the separators from
 * digitSeparators() and the LARGEB character size style.
 */
data class GalvaRoItemData(
    val data: CarouselItemData,
    val figuresDecoration: FiguresDecoration = FiguresDecorationBuilder().also { figuresDecorationBuilder ->
        figuresDecorationBuilder.setDigitSeparators(digitSeparators())
        figuresDecorationBuilder.setCharactersSizeStyle(
            FiguresDecoration.CharactersSizeStyle.LARGEB
        )
    }.build(),
    val bottomAction: BottomAction? = null,
    val carouselItemAccessibility: CarouselItemAccessibility = CarouselItemAccessibility()
)
