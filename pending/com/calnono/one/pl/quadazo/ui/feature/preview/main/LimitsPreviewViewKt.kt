/*
 * Holds the shared figure formatting and a section header composable for the limits preview. The
 * decoration and the zloty model are built once, when the file's top-level values are first
 * initialised, rather than on each recomposition. The header emits a title marked as a heading
 * followed by a fixed gap, so each group title keeps the same spacing below it.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.pl.ui.extension.toCurrencyUiModel
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType
import app.common.view.digitSeparators
import figures.CharactersStyleBuilder
import theme.FlameTheme

private val zlotyFormatter = CurrencyType.ZLOTY.toCurrencyUiModel()

/**
 * Built once at file level, so every figure that uses it shares the same separators, styles and
 * ISO-suffix currency placement.
 */
private val FIGURES_DECORATION: FiguresDecoration =
    FiguresDecorationBuilder().apply {
        setDigitSeparators(digitSeparators)
        setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.CUSTOM)
        // Takes the theme and the sign flag, so positive and non-positive amounts can get
        // different bold styles from the same builder.
        setCharactersStyle { flameTheme: FlameTheme, positive: Boolean ->
            // Every part of the figure uses the same bold aligned number style
            CharactersStyleBuilder().apply {
                setSignTextStyle(flameTheme.typeScale.boldAlignedNumbers(positive))
                setSymbolTextStyle(flameTheme.typeScale.boldAlignedNumbers(positive))
                setIntegerPartTextStyle(flameTheme.typeScale.boldAlignedNumbers(positive))
                setDecimalPartTextStyle(flameTheme.typeScale.boldAlignedNumbers(positive))
                setISOPartTextStyle(flameTheme.typeScale.boldAlignedNumbers(positive))
            }.build()
        }
        setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
    }.build()

@Composable
private fun LimitGroupsHeader(

    flameTheme: FlameTheme,

    titleText: AnnotatedString

) {

    Text(

        modifier = Modifier.semantics(mergeDescendants = false) {
            heading()
        },
        text = titleText,
        style = flameTheme.typeScale.titleStyle20(true)
    )

    // Fixed 8 dp gap, so content placed after the header starts below it.
    Spacer(modifier = Modifier.height(8.dp))

}
