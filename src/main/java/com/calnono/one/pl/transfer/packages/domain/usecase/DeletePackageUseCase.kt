/*
 * Deletes one or more packages concurrently and folds the outcomes into one summary Result. Each
 * input item becomes its own one-shot flow from deletePackage, and those flows are merged so the
 * calls run together while one collector tallies them by batch id. Once every call has finished,
 * the errors go to reportErrors and a single Result is emitted.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import batch.PackageDeleteInput
import app.batch.PackageDeleteRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import app.packages.model.PackageDeleteResult
import selrario.SelraRioApi
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class DeletePackageUseCase constructor(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PackageDeleteInput, Result<PackageDeleteResult, PackageErrorState>>(dispatcherProvider) {

    /**
     * Emits one DeleteResult tagged with the batch id, so the merged stream can tell which package
     * each outcome belongs to; errors are mapped with the DELETE_PACKAGE type and the response
     * code.
     */
    private fun deletePackage(deletePackageDeleteRequestModel: PackageDeleteRequestModel) =
        flow {
            val result = selraRioRepository.deletePackage(
                PackageDeleteRequestModel(
                    batchDate = deletePackageDeleteRequestModel.batchDate,
                    batchId = deletePackageDeleteRequestModel.batchId,
                    timestamp = deletePackageDeleteRequestModel.timestamp
                )
            )
            if (result is Result.Success) {
                emit(DeleteResult.Success(deletePackageDeleteRequestModel.batchId))
            }
            if (result is Result.Failure) {
                emit(
                    DeleteResult.Error(
                        deletePackageDeleteRequestModel.batchId,
                        result.error.errorResponseModel.toPackageError(
                            PackageErrorTypeModel.DELETE_PACKAGE,
                            result.error.code)
                    )
                )
            }
        }

    private fun isSingleDeletion(totalDeleteNumber: Int) = totalDeleteNumber == 1

    /**
     * True only when exactly one item was attempted and it failed, e.g. a total of 1 with 1
     * failure.
     */
    private fun isSingleDeletionFailed(totalDeleteNumber: Int, failResult: Int) =
        isSingleDeletion(totalDeleteNumber) && failResult == 1

    override fun prepareFlow(input: PackageDeleteInput): Flow<Result<PackageDeleteResult, PackageErrorState>> = flow {
        var successResult = 0
        var errorResult = 0
        val successes = mutableSetOf<Long>()
        val errors = mutableMapOf<Long, PackageErrorWithType>()
        // merge collects all request flows concurrently, so results arrive in completion order
        // rather than input order; the counters and collections are changed only inside this
        // single collector.
        input.items.map {
            PackageDeleteRequestModel(it.batchDate, it.batchId, it.timestamp)
        }.map { deletePackageDeleteRequestModel ->
            deletePackage(deletePackageDeleteRequestModel)
        }.merge().collectIndexed { _, result ->
            when (result) {
                is DeleteResult.Success -> {
                    successes.add(result.batchId)
                    successResult++
                }
                is DeleteResult.Error -> {
                    // Errors are keyed by batch id, so a repeated id keeps only its last error
                    // while errorResult still counts each failure.
                    errors[result.batchId] = result.error
                    errorResult++
                }
            }
        }

        // Called with the error map even when it is empty, and always before any result is
        // emitted.
        selraRioRepository.reportErrors(errors)

        if (isSingleDeletionFailed(successResult + errorResult, errorResult)) {
            emit(
                failure(
                    PackageErrorState.GenericError(
                        errors.values.first()
                    )
                )
            )
        } else if (isSingleDeletion(successResult + errorResult)) {

            // With one attempt and no failure, successes holds that single id, so the package name
            // is looked up in the input; if no item matches, the name is null.
            val itemAux = input.items.find { item ->
                item.batchId == successes.first()
            }

            emit(success(PackageDeleteResult.DeletedSinglePackages(itemAux?.batchName)))
        } else {
            // Covers every other count, including empty input, which gives (0, 0); for example, 3
            // items with 1 failure give (2, 3).
            emit(success(PackageDeleteResult.DeletedManyPackages(successResult, successResult + errorResult)))
        }
    }

    private sealed interface DeleteResult {
        data class Success(val batchId: Long) : DeleteResult
        data class Error(val batchId: Long, val error: PackageErrorWithType) : DeleteResult
    }
}
