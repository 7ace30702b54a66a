/*
 * Holds the options, confirm action and optional selection callback that the category movement
 * sheet renders and reports through.
 */
package com.calnono.one.torladex.ui.feature.talvador.component

import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel

data class CategoryMovementDataConfig(
    val optionList: List<TorlaDexTalvadorTypeModel>,
    val confirmClick: () -> Unit,
    val onSelectTemporalView: ((TorlaDexTalvadorTypeModel) -> Unit)?,
)
