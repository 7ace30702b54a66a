/*
 * Contract for a use case that takes a confirmation challenge input and returns either an empty
 * success or a LoginError.
 */
package app.usecase

import app.auth.challenge.InputConfirmChallenge
import kotlin.Unit
import app.core.result.Result2 as AppResult
import app.login.model.LoginError

interface BalanceInteractor {

    fun execute(inputConfirmChallenge: InputConfirmChallenge): AppResult<Unit, LoginError>
}
