/*
 * Exposes a Result2 view state pairing CardControlModel with CardTransactionAction.
 */
package viewstate

import app.core.result.Result2
import card.transaction.state.CardTransactionAction
import welvemex.CardControlModel

interface StateProvider {
    val viewState: Result2<CardControlModel, CardTransactionAction>
}
