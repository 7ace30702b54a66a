/*
 * Treats session renewal as a no-op: fetchState returns a successful Unit result at once, without
 * any remote or local work.
 */
package session2

import app.core.result.Result2
import app.core.result.successUnit
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import session.repository.RenewSessionRepository

@AppScope
@ContributesBinding(AppScope::class)
class SessionDataProvider : RenewSessionRepository {

    override fun fetchState(): Result2.Success<Unit> = successUnit()
}
