/*
 * Base use case that turns a CardModel into a flow of BigShortcutWrapper. Subclasses only supply
 * loadShortcuts. The final prepareFlow wraps that flow with spreadUnauthorized and hands it a
 * fallback, built from the input card, whose shortcut list is empty. Error mapping comes from the
 * injected GlobalErrorMapper through FlowUseCaseExceptionsDelegate.
 */
package cards.shortcuts

import app.cards.model.CardModel
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow

abstract class CardShortcutsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val cardsRepository: IxraRioRepository,
    override val globalErrorMapper: GlobalErrorMapper,
) : FlowUseCase<CardModel, BigShortcutWrapper>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    abstract fun loadShortcuts(cardModel: CardModel): Flow<BigShortcutWrapper>

    /**
     * Because this is final, every subclass goes through the same spreadUnauthorized wrapping.
     */
    final override fun prepareFlow(input: CardModel): Flow<BigShortcutWrapper> =
        loadShortcuts(input).spreadUnauthorized { input.emptyWrapper() }

    private fun CardModel.emptyWrapper(): BigShortcutWrapper {
        return BigShortcutWrapper(
            selectedCard = this,
            shortcuts = emptyList()
        )
    }

}
