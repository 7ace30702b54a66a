/*
 * Drives the create-package screen by publishing every change through one StateFlow of
 * CreatePackageState. initData sets the first content, and packageNameChanged reports whether the
 * entered name is acceptable. createPackage builds a PackageBatch from the chosen transactions,
 * runs the move use case and maps its start, errors and counts into states. All three write to the
 * same flow, so a later emission such as ButtonState replaces an earlier DataInitialized.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import injection.config.AppScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import batch.PackageBatch
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.calnono.one.pl.transfer.packages.domain.usecase.MoveTransactionsToNewPackageUseCase
import packages.model.TransactionItemModel
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class CreateNewPackageViewModel(
    private val flowDelegate: SafeFlowUseCaseDelegate,
    private val moveTransactionsToNewPackageUseCase: MoveTransactionsToNewPackageUseCase,
    private val timeManager: TimeManager
) : ViewModel(), SafeFlowUseCaseDelegate by flowDelegate {

    /**
     * The state starts as Loading until a call emits something else; state below exposes it
     * read-only.
     */
    private val mutableState = MutableStateFlow<CreatePackageState>(CreatePackageState.Loading)
    val state = mutableState.asStateFlow()

    fun createPackage(selectedTransactions: List<TransactionItemModel>?, batchName: String) {
        // Null and empty input are treated alike here, so an empty list emits Initial and never
        // reaches the use case. In initData, an empty list still yields DataInitialized.
        if (selectedTransactions.isNullOrEmpty()) {
            viewModelScope.launch {
                mutableState.emit(CreatePackageState.Initial)
            }
            return
        }

        // safePrepare comes from the delegated SafeFlowUseCaseDelegate, and onGenericError emits a
        // default error state. Each call starts a new collection in viewModelScope, and nothing
        // here cancels an earlier one.
        moveTransactionsToNewPackageUseCase.safePrepare(
            input = buildPackageBatch(batchName, selectedTransactions),
            onGenericError = {
                mutableState.emit(CreatePackageState.Error(PackageErrorWithType.create()))
            }
        ).onStart {
            // Loading is emitted when collection starts, before any result arrives.
            mutableState.emit(CreatePackageState.Loading)
        }.onEach { result ->
            when (result) {
                is Result.Failure -> {
                    when (val errorState: PackageErrorState = result.value) {
                        is PackageErrorState.GenericError -> {
                            mutableState.emit(CreatePackageState.Error(errorState.errorResponse))
                        }
                    }
                }

                is Result.Success -> {
                    // The counts from the move result are copied unchanged into Created.
                    val status = result.value
                    mutableState.emit(
                        CreatePackageState.Created(
                            successCount = status.successCount,
                            errorCount = status.errorCount,
                            totalMoveSize = status.totalMoveSize
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun initData(selectedTransaction: List<TransactionItemModel>?) {
        viewModelScope.launch {
            if (selectedTransaction == null) {
                mutableState.emit(CreatePackageState.Initial)
            } else {
                mutableState.emit(CreatePackageState.DataInitialized(currentDateText()))
            }
        }
    }

    fun packageNameChanged(newSearchTerms: String) {
        viewModelScope.launch {
            // A package name is valid when it has between 1 and 40 characters
            val newCondition = newSearchTerms.length in 1..40
            // For example, an empty name gives false, "May payroll" gives true and a 41-character
            // name gives false.
            mutableState.emit(CreatePackageState.ButtonState(newCondition))
        }
    }

    private fun buildPackageBatch(
        batchName: String,
        selectedTransactions: List<TransactionItemModel>
    ): PackageBatch = PackageBatch(
        id = "",
        name = batchName,
        batchType = packageTypeOf(selectedTransactions.first()),
        packages = selectedTransactions
    )

    private fun packageTypeOf(transactionItemModel: TransactionItemModel) =
        when (transactionItemModel.type) {
            TransactionTypeModel.PAYROLL_TRANSFER, TransactionTypeModel.PAYROLL_PIN_TRANSFER -> "PAYROLL"
            else -> "DEFAULT"
        }

    private fun currentDateText(): String =
        timeManager.instanceDateFormat(TimeManager.TimeFormat.DD_MM_YYYY).format(Date())

    companion object
}
