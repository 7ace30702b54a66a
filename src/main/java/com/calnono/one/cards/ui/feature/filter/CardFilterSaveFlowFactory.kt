/*
 * Declares one operation that builds a FilterState from a BraveTecModel.
 */
package com.calnono.one.cards.ui.feature.filter

import com.calnono.one.cards.domain.model.filter.BraveTecModel

interface CardFilterSaveFlowFactory {
    fun create(input: BraveTecModel): FilterState
}
