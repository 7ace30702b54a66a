/*
 * Bound in app scope as the BudgetCallbacks implementation; its filter rejects every value and
 * handle has an empty body, so action is never run.
 */
package app.di.observer

import injection.config.AppScope as b_2
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@b_2
@ContributesBinding(scope = b_2::class)
class NoOpBudgetCallbacks @Inject constructor() : BudgetCallbacks {
    override val filter: (Any?) -> Boolean = { false }

    override suspend fun handle(data: Any?, action: (suspend () -> Unit)?) {}
}
