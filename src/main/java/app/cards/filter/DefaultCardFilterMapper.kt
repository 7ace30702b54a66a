/*
 * Supplies the app-wide CardFilterSaveFlowFactory binding that turns a BraveTecModel into a
 * FilterState.
 */
package app.cards.filter

import injection.config.AppScope
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.ui.feature.filter.CardFilterSaveFlowFactory
import com.calnono.one.cards.ui.feature.filter.FilterState
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class DefaultCardFilterMapper : CardFilterSaveFlowFactory {
    /**
     * filterModel is not read, so every input yields FilterState.Empty.
     */
    override fun create(filterModel: BraveTecModel): FilterState {
        return FilterState.Empty
    }
}
