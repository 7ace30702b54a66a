package cards.operative2

import app.cards.model.CardModel
import injection.config.AppScope
import app.core.result.Result2
import card.model2.TelbeRexV2Model
import card.transaction.state.CardTransactionsState
import com.squareup.anvil.annotations.ContributesBinding

public interface LannoDexSource {
    /**
     * settlementDate is passed as a plain String (null when the transaction has none), and nothing at this boundary checks its format.
     */
    public fun getLannoDex(
            selectedCard: CardModel,
            cardId: String,
            cardTransactionId: String,
            settlementDate: String?,
        ): Result2<TelbeRexV2Model, CardTransactionsState>

    /**
     * Anvil binds this class as the LannoDexSource for AppScope, so injections in that scope
     * receive it.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    public class LannoDexImpl2 : LannoDexSource {
        override fun getLannoDex(
            selectedCard: CardModel,
            cardId: String,
            cardTransactionId: String,
            settlementDate: String?,
        ): Result2<TelbeRexV2Model, CardTransactionsState> {
            throw UnsupportedOperationException()
        }
    }
}
