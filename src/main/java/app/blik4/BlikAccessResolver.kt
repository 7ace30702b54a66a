/*
 * Returns the stored access type as a success only when it is a BlikAccessType.
 */
package app.blik4

import app.access2.AccessTypeStore
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.pl.model.DomainError
import com.calnono.one.pl.blik.common.BlikAccessType

class BlikAccessResolver(
    private val accessTypeRepository: AccessTypeStore
) {

    fun resolve(): Result2<BlikAccessType, DomainError> {
        // The safe cast turns both a missing value and a value of another type into null, and both
        // end in the same failure.
        val token: BlikAccessType? = accessTypeRepository.get() as? BlikAccessType

        return when {
            token != null -> success(token)
            else -> failure(DomainError("Not found", "Null Exception"))
        }
    }
}
