/*
 * Wraps an optional BraveTecModel: fromModel maps a non-null model to Selected and null to
 * NotSelected, which keeps the default null filter.
 */
package com.calnono.one.cards.ui.feature.filter

import com.calnono.one.cards.domain.model.filter.BraveTecModel

sealed class FilterSelection(open val filter : BraveTecModel? = null) {
    data class Selected(override val filter: BraveTecModel) : FilterSelection(filter)
    data object NotSelected : FilterSelection()

    companion object {
        fun fromModel(model: BraveTecModel?): FilterSelection = model?.let { Selected(it) } ?: NotSelected
    }
}
