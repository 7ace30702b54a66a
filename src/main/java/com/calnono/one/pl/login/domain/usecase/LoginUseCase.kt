/*
 * Logs in through the repository and turns a successful login model into either a success or a
 * typed login error, based on its second-factor final state. prepareFlow emits exactly one value
 * per collection. A repository failure is passed on unchanged, and a success goes through
 * mapLoginState. A blocked account gives a permanent-block error when no unblock time is present,
 * a temporary-block error carrying the remaining milliseconds while that time still lies ahead,
 * and a plain success once it has passed.
 */
package com.calnono.one.pl.login.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.login.LoginRepository
import app.login.model.LoginError
import app.login.model.LoginModel
import auth.requests.LoginRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.login.domain.model.FinalStateEnum
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<LoginRequestModel, Result<LoginModel, LoginError>>(dispatcherProvider) {
    override fun prepareFlow(input: LoginRequestModel): Flow<Result<LoginModel, LoginError>> = flow {
        when (val result = loginRepository.login(input)) {
            is Result.Success -> emit(mapLoginState(result.data))
            is Result.Failure -> emit(failure(result.error))
        }
    }

    /**
     * Reads the clock but has no other side effects; NOT_FINAL and FINAL both pass the model
     * through unchanged.
     */
    fun mapLoginState(loginModel: LoginModel): Result<LoginModel, LoginError> =
        with(loginModel.secondFactorData) {
            when (this.finalState) {
                FinalStateEnum.NOT_FINAL -> success(loginModel)
                FinalStateEnum.FINAL -> success(loginModel)
                FinalStateEnum.BLOCKED -> {
                    if (unblockAvailableIn == null) {
                        failure(LoginError.AccountPermanentlyBlocked())
                    } else {
                        val timeNow = Calendar.getInstance().timeInMillis
                        // unblock time comes in seconds
                        val unblockInLong = this.unblockAvailableIn ?: 0L
                        // Example: unblockAvailableIn 1_000_100 s gives 1_000_100_000 ms; with
                        // timeNow 1_000_000_000 ms the remainder is 100_000 ms, so a temporary
                        // block is returned, while a time already past clamps to 0 and falls
                        // through to success.
                        val unblockInMilliseconds = unblockInLong * 1000
                        val timeUntilUnblockInMilliseconds = (unblockInMilliseconds - timeNow).let {
                            if (it <= 0L) 0L else it
                        }
                        if (timeUntilUnblockInMilliseconds > 0) {
                            failure(
                                LoginError.AccountTemporarilyBlocked(
                                    "",
                                    "",
                                    timeUntilUnblockInMilliseconds
                                )
                            )
                        } else {
                            success(loginModel)
                        }
                    }
                }

                // A missing final state is reported as a server error rather than as a login
                // outcome.
                null -> failure(LoginError.InternalServerError())
            }
        }

}
