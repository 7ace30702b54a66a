/*
 * Tests how the login use case maps a repository answer. A success stays a success unless its
 * second-factor data is blocked or lacks a final state, and a repository failure passes through.
 * Each case runs one login through a fake repository that answers only login and throws for any
 * other call.
 */
package com.calnono.one.pl.login.domain.usecase

import app.core.result.Result2
import app.login.LoginRepository
import app.login.model.LoginError
import app.login.model.LoginModel
import app.login.model.SecondFactorDataModel
import auth.requests.LoginRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.login.domain.model.FinalStateEnum
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Only the final state and the unblock time vary, so each comparison turns on those two
     * values.
     */
    private fun model(state: FinalStateEnum?, unblockAt: Long?) = LoginModel(
        userId = 1L,
        passwordMaskEnabled = false,
        passwordMask = 0L,
        loginImageData = null,
        secondFactorData = SecondFactorDataModel(finalState = state, unblockAvailableIn = unblockAt),
        trustedComputerData = null
    )

    /** A LoginRepository whose login answers with the given result. */
    private fun repository(result: Result2<LoginModel, LoginError>): LoginRepository =
        fake<LoginRepository> { name, _ ->
            when (name) {
                "login" -> result
                else -> throw UnsupportedOperationException(name)
            }
        }

    private fun login(result: Result2<LoginModel, LoginError>) = runBlocking {
        // single() throws unless the flow emits exactly one value, so each case also checks that
        // the use case answers once.
        LoginUseCase(repository(result), dispatchers).prepare(LoginRequestModel(userId = 7L)).single()
    }

    @Test
    fun aBlockedAccountWaitsForItsUnblockTimeAndPassesOnceItIsOver() {
        // The unblock time is in epoch seconds, so now is truncated to seconds.
        val nowSeconds = System.currentTimeMillis() / 1000
        val later = login(Result2.Success(model(FinalStateEnum.BLOCKED, nowSeconds + 600)))
        val error = (later as Result2.Failure).error
        assertTrue(error is LoginError.AccountTemporarilyBlocked)
        val left = (error as LoginError.AccountTemporarilyBlocked).timeLeft
        // timeLeft is in milliseconds: an unblock 600 s ahead gives at most 600,000, and the
        // 10,000 slack covers the clock moving before the use case reads it.
        assertTrue(left in 590_000L..600_000L)

        // Sixty seconds past its unblock time, the blocked model comes back unchanged as a
        // success.
        val passed = model(FinalStateEnum.BLOCKED, nowSeconds - 60)
        assertEquals(Result2.Success(passed), login(Result2.Success(passed)))
    }

    @Test
    fun noUnblockTimeIsAPermanentBlockAndNoFinalStateAServerError() {
        // Fresh error objects are compared, so these checks rely on LoginError values being equal
        // by content.
        assertEquals(
            Result2.Failure(LoginError.AccountPermanentlyBlocked()),
            login(Result2.Success(model(FinalStateEnum.BLOCKED, null)))
        )
        assertEquals(
            Result2.Failure(LoginError.InternalServerError()),
            login(Result2.Success(model(null, null)))
        )
        val final = model(FinalStateEnum.FINAL, null)
        assertEquals(Result2.Success(final), login(Result2.Success(final)))
        assertEquals(
            Result2.Failure(LoginError.GenericError()),
            login(Result2.Failure(LoginError.GenericError()))
        )
    }
}
