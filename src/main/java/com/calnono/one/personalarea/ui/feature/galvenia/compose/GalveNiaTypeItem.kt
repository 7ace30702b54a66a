package com.calnono.one.personalarea.ui.feature.galvenia.compose

import com.calnono.one.personalarea.ui.feature.galvenia.CoreGalveNiaInnerType

/**
 * Equality recurses into galveNiaType, so its onClickColor lambda also decides equality here.
 */
data class GalveNiaTypeItem(
    val galveNiaType: GalveNiaSelectionType,
    val itemsCoreTypeList: List<CoreGalveNiaInnerType>
)
