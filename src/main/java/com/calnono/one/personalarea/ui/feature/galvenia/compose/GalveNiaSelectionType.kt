/*
 * Pairs a PrinoMexType with its selected color, header tags and a color-click callback taking an
 * Int; data-class equality also compares that callback.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import app.settings.model.HeaderItem
import com.calnono.one.domain.type.pg.PrinoMexColorType
import com.calnono.one.presentation.type.pg.PrinoMexType

data class GalveNiaSelectionType(
    val prinoMexType: PrinoMexType,
    val selectedColor: PrinoMexColorType,
    val headerTags: HeaderItem,
    val onClickColor: (Int, PrinoMexColorType) -> Unit
)
