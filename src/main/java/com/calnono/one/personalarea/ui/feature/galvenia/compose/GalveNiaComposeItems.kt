/*
 * Holds the selected type index, the type and inner item lists, and a callback taking an Int.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

data class GalveNiaComposeItems(
    val typePositionSelected: Int,
    val typeItems: List<GalveNiaTypeItem>,
    val innerItems: List<CustomizeItem>,
    val onSelectPGType: (Int) -> Unit
)
