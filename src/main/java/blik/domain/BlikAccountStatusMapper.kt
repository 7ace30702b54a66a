/*
 * Maps status errors to BlikBtsResult; adding an error case breaks compilation until it is mapped
 * here.
 */
package blik.domain

import app.domain.blik.BlikBtsResult

internal fun BlikAccountStatusError.toDomainError() =
    when (this) {
        BlikAccountStatusError.GenericError -> BlikBtsResult.Active
        BlikAccountStatusError.PspAccountInactive -> BlikBtsResult.Idle
    }
