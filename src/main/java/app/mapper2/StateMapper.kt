/*
 * Maps ServiceError subtypes to Outcome; only GenericError carries data, passing its code and
 * message into Outcome.Generic.
 */
package app.mapper2

import app.agreement.Outcome
import error.mapping.ServiceError

fun ServiceError.toOutcome(): Outcome = when (this) {
    is ServiceError.AmountOverLimitError -> Outcome.Initial
    is ServiceError.InsufficientFundsError -> Outcome.Loading
    is ServiceError.GenericError -> Outcome.Generic(this.code, this.message)
}
