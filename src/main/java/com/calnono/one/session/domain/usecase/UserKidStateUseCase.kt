/*
 * Declares the base for use cases that take no input and emit the kid-user state, or a
 * `DomainError`, wrapped in `Result2`. Subclasses supply the flow.
 */
package com.calnono.one.session.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import app.core.result.Result2

abstract class UserKidStateUseCase(dispatcherProvider: DispatcherProvider) :
    FlowUseCase<Unit, Result2<UserKidStateUseCase.UserKidResult, DomainError>>(
        dispatcherProvider
    ) {

    /**
     * The states a subclass can emit are `Idle`, `Loading` and `Success`.
     */
    sealed interface UserKidResult {
        object Idle : UserKidResult

        object Loading : UserKidResult

        /**
         * `isUserKid` defaults to false, so `Success()` built without arguments reports a non-kid
         * user.
         */
        data class Success(
            val isUserKid: Boolean = false
        ) : UserKidResult
    }
}
