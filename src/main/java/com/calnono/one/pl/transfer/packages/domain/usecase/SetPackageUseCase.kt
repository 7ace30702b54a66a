/*
 * Applies a list of package set requests concurrently and folds their outcomes into one result.
 * Each request becomes a one-value flow from setPackage, merge runs them together, and the
 * collector counts successes and failures and keeps each mapped error. When every request has
 * finished, a lone request is reported on its own: its error on failure, Empty on success. Any
 * other count returns SetManyPackages with the success count and the total.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import batch2.PackageSetRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import packages.model2.PackageSetResult
import selrario.SelraRioApi
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class SetPackageUseCase(
    private val selraRioRepository: SelraRioApi, dispatcherProvider: DispatcherProvider
) : FlowUseCase<List<PackageSetRequestModel>, Result<PackageSetResult, PackageErrorState>>(dispatcherProvider) {

    private sealed class SetPackageResult {
        data object Success : SetPackageResult()
        data class Error(val error: PackageErrorWithType) : SetPackageResult()
    }

    /**
     * Wraps one repository call in a cold flow that emits exactly one outcome, with failures
     * tagged SET_PACKAGE.
     */
    private fun setPackage(packageSetRequestModel: PackageSetRequestModel): Flow<SetPackageResult> = flow {
        val result = selraRioRepository.setPackage(packageSetRequestModel)
        when (result) {
            is Result.Success -> {
                val model = result.data
                emit(SetPackageResult.Success)
            }
            is Result.Failure -> {
                val error = result.error
                val mappedError =
                    error.errorResponseModel.toPackageError(PackageErrorTypeModel.SET_PACKAGE, error.code)

                emit(SetPackageResult.Error(mappedError))
            }
        }
    }

    private fun isSingleDeletion(totalDeleteNumber: Int) = totalDeleteNumber == 1
    /**
     * True only when exactly one request was made and it failed: total 1 with failures 1 gives
     * true, total 3 with failures 1 gives false.
     */
    private fun isDeleteFailure(totalDeleteNumber: Int, failResult: Int) =
        isSingleDeletion(totalDeleteNumber).and(failResult == 1)

    override fun prepareFlow(input: List<PackageSetRequestModel>): Flow<Result<PackageSetResult, PackageErrorState>> =
        flow {
            val errors = mutableListOf<PackageErrorWithType>()

            var successes = 0
            var failures = 0

            // Outcomes arrive in completion order, not input order, and the collector handles them
            // one at a time, so the local counters and error list are never updated concurrently.
            merge(*input.map(::setPackage).toTypedArray())
                .collectIndexed { _, collected ->
                    when (collected) {
                        is SetPackageResult.Success -> successes++
                        is SetPackageResult.Error -> {
                            errors.add(collected.error)
                            failures++
                        }
                    }
                }

            val total = successes + failures

            // A single failed request reports its own error; otherwise the counts are returned
            val result = when {
                isDeleteFailure(total, failures) -> failure(
                    PackageErrorState.GenericError(
                        errorResponse = errors.first()
                    )
                )
                // Other totals fall through to counts: three requests with one failure give
                // SetManyPackages(success = 2, all = 3), and an empty list gives total 0 and
                // SetManyPackages(success = 0, all = 0).
                isSingleDeletion(total) -> success(PackageSetResult.Empty)
                else -> success(
                    PackageSetResult.SetManyPackages(
                        success = successes, all = total
                    )
                )
            }
            emit(result)
        }
}
