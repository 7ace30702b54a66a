/*
 * Binds a CardCallbacks implementation in AppScope that matches no input and does no work.
 */
package cards.detail

import com.calnono.one.cards.domain.usecase.detail.CardCallbacks
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(
    scope = AppScope::class,
)
public class StubCardDetailUseCase : CardCallbacks {
    /**
     * The getter returns a lambda that is false for every value, null included.
     */
    override val filter: (Any?) -> Boolean
        get() = { false }
    /**
     * handle never invokes action and returns at once.
     */
    override suspend fun handle(data: Any?, action: (suspend () -> Unit)?) = Unit
}
