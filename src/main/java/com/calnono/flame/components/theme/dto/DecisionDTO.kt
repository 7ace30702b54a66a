/*
 * Maps the "typescale", "color" and "elevation" keys of theme data onto three nested DTOs.
 * toDecision turns those DTOs into a DecisionTheme of text styles, colors and shapes.
 */
package com.calnono.flame.components.theme.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import app.ui.typography.DecisionTheme

@Keep
data class DecisionDTO(
    @c_2("typescale")
    val semanticTextStyleDTO: SemanticTextStyleDTO,
    @c_2("color")
    val semanticColorDTO: SemanticColorDTO,
    @c_2("elevation")
    val semanticElevationDTO: SemanticElevationDTO,
) {
    fun toDecision(): DecisionTheme {
        val colorScheme = semanticColorDTO.toColor()
        // The color scheme is built first because the text styles take their text color from it.
        val textStyle = semanticTextStyleDTO.toTextStyleComposable(colorScheme.textColor())
        val shapes = semanticElevationDTO.toElevation()

        return DecisionTheme(textStyle, colorScheme, shapes)
    }
}
