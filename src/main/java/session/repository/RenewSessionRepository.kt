package session.repository

import app.core.result.Result2
import app.pl.model.DomainError

/**
 * Renews the user's session with the server; a failure comes back as a DomainError.
 */
interface RenewSessionRepository {
    fun fetchState(): Result2<Unit, DomainError>
}
