package es.landatec.apps.domain.use_cases.generic_storage_cases

import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.cardselection.SelectedCardRepository
import currency.format.CurrencyFormatOptions
import es.landatec.apps.domain.domain_objects.products.card.Card
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.AppRepository
import app.storage4.writeToStorage

/**
 * Marks a card as selected and also writes it to generic storage under the selected card type.
 */
class StoreCardUseCase(
    private val appRepository: AppRepository,
    private val selectedCardRepository: SelectedCardRepository,
    private val coreConfig: CurrencyFormatOptions,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<StoreCardUseCase.Input, Unit>(dispatcherProvider) {

    /**
     * Selection runs before the storage write, so a failing selection leaves storage untouched and
     * nothing is emitted.
     */
    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        // The selected card is kept either by its PFM id or as the card itself, depending on the config
        if (coreConfig.isPfmIdEnabled()) {
            selectedCardRepository.add(CustomIdentifiable(input.product.pfmID))
        } else {
            selectedCardRepository.add(input.product)
        }
        // Storage always receives the full card, whichever form the config chose for the
        // selection.
        appRepository.writeToStorage(GenericStorageType.SELECTED_CARD, input.product)
        emit(Unit)
    }

    data class Input(
        val product: Card
    )
}
