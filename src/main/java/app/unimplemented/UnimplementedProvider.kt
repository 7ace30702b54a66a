/*
 * Contributed through Anvil as the app-scoped StateProvider binding. It declares a viewState typed
 * as a Result of CardControlModel or CardTransactionAction.
 */
package app.unimplemented

import injection.config.AppScope
import app.core.result.Result2 as Result
import card.transaction.state.CardTransactionAction
import welvemex.CardControlModel
import com.squareup.anvil.annotations.ContributesBinding
import viewstate.StateProvider

@AppScope
@ContributesBinding(
    scope = AppScope::class,
)
class UnimplementedProvider: StateProvider {
    override val viewState: Result<CardControlModel, CardTransactionAction>
        get() = TODO("Not yet implemented")
}
