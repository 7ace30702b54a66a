/*
 * Wraps FlowUseCase flows so that exceptions become failure results instead of ending collection
 * with an error. The catching methods wrap each prepare value in Result2, log any throwable and
 * map it through errorMapper. The safe methods then turn failures into addressable errors, and
 * errors that cannot be converted go to errorManager. The plain path serves use cases that return
 * bare values, while the other path serves use cases that already return Result2 and keeps their
 * domain errors apart from mapped global ones.
 */
package com.calnono.one.pl.domain.error

import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import app.logging4.Logger2
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

interface PolandSafeFlowUseCaseDelegate {
    /**
     * Turns any throwable caught from prepare into a GlobalErrorType.
     */
    val errorMapper: GlobalErrorMapper
    /**
     * Receives error types that the transform step could not make addressable.
     */
    val errorManager: GlobalErrorManager

    fun <R> FlowUseCase<Unit, R>.plainSafePrepareNoInput(): Flow<Result2<R, AddressableGlobalErrorType>> =
        plainSafePrepare(Unit)

    fun <T, R> FlowUseCase<T, R>.plainSafePrepare(
        input: T,
    ): Flow<Result2<R, AddressableGlobalErrorType>> =
        plainPrepareCatching(input)
            .transform { result ->
                try {
                    // When conversion throws, this upstream item yields no element, but the flow
                    // keeps collecting later items.
                    emit(
                        when (result) {
                            is Result2.Success -> Result2.Success(result.data)
                            is Result2.Failure -> Result2.Failure(
                                result.error.toAddressable()
                            )
                        }
                    )
                } catch (typeNotFound: ErrorTypeNotFoundException) {
                    // Error types without an address are reported globally instead of being emitted
                    errorManager.emitErrorType(typeNotFound.errorType)
                }
            }

    /**
     * The log tag is the simple name of the use case's runtime class, because the labelled this
     * refers to the FlowUseCase receiver.
     */
    fun <T, R> FlowUseCase<T, R>.plainPrepareCatching(
        input: T,
    ): Flow<Result2<R, GlobalErrorType>> =
        prepare(input)
            .map<R, Result2<R, GlobalErrorType>> { success(it) }
            .catch { throwable ->
                Logger2.logAny(this@plainPrepareCatching::class.java.simpleName, throwable)
                // catch sees only exceptions from prepare and the map above it. After this single
                // failure the flow completes, so values prepare would have sent later are lost.
                emit(failure(errorMapper.map(throwable)))
            }

    fun <R, E> FlowUseCase<Unit, Result2<R, E>>.safePrepareNoInput(): Flow<Result2<R, AddressableResult<E>>> =
        safePrepare(Unit)

    /**
     * Runs [action] with the domain error when this failure is one; a global error runs nothing (its two callers,
     * in BlikLimitsViewModel, hand only domain errors to the screen). Declared nowhere in the tree.
     */
    suspend fun <E> AddressableResult<E>.onAddressableDomainError(action: suspend (E) -> Unit) {
        if (this is AddressableResult.DomainError) action(error)
    }

    fun <T, R, E> FlowUseCase<T, Result2<R, E>>.safePrepare(
        input: T,
    ): Flow<Result2<R, AddressableResult<E>>> =
        prepareCatching(input)
            .transform<Result2<R, DomainResult<E>>, Result2<R, AddressableResult<E>>> { result ->
                try {
                    // Successes pass through untouched, and only the failure branch does
                    // conversion work.
                    emit(
                        when (result) {
                            is Result2.Success -> Result2.Success(result.data)
                            is Result2.Failure -> Result2.Failure(result.error.map())
                        }
                    )
                } catch (typeNotFound: ErrorTypeNotFoundException) {
                    // Error types without an address are reported globally instead of being emitted
                    errorManager.emitErrorType(typeNotFound.errorType)
                }
            }

    fun <T, R, E> FlowUseCase<T, Result2<R, E>>.prepareCatching(
        input: T,
    ): Flow<Result2<R, DomainResult<E>>> =
        prepare(input)
            .map<Result2<R, E>, Result2<R, DomainResult<E>>> { result ->
                when (result) {
                    is Result2.Success -> Result2.Success(result.data)
                    is Result2.Failure -> Result2.Failure(DomainResult.DomainError(result.error))
                }
            }
            .catch { throwable ->
                Logger2.logAny(this@prepareCatching::class.java.simpleName, throwable)
                // As in plainPrepareCatching, the flow ends after this one emitted failure.
                emit(failure(DomainResult.GlobalError(errorMapper.map(throwable))))
            }

    /**
     * Anvil binds this implementation as PolandSafeFlowUseCaseDelegate in AppScope, so classes can
     * delegate to it and get both collaborators injected.
     */
    @ContributesBinding(AppScope::class)
    class PolandSafeFlowUseCaseDelegateImpl(
        override val errorMapper: GlobalErrorMapper,
        override val errorManager: GlobalErrorManager,
    ) : PolandSafeFlowUseCaseDelegate
}
