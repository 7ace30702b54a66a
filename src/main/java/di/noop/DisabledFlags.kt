package di.noop

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound as the app-scoped RobinsonUserRepository: isRobinsonUser answers isEnabled; both flags are always false.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class DisabledFlags : RobinsonUserRepository {
    override fun isRobinsonUser(): Boolean = isEnabled
    val isEnabled: Boolean
        get() = false
    val isHidden: Boolean
        get() = false
}
