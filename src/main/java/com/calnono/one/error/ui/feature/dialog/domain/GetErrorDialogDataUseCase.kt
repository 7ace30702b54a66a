package com.calnono.one.error.ui.feature.dialog.domain

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import error.dialog.ErrorDialogDataModel
import error.dialog.ErrorDialogDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case to get the data for the error dialog.
 *
 * @property errorCommonRepository [ErrorDialogDataProvider] - The repository to get the data.
 */
class GetErrorDialogDataUseCase @Inject constructor(
    private val errorCommonRepository: ErrorDialogDataProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, ErrorDialogDataModel>(dispatcherProvider) {

    /**
     * The input is ignored. The flow is cold, so the repository is queried again on every
     * collection, and exactly one model is emitted per collection.
     */
    override fun prepareFlow(input: Unit): Flow<ErrorDialogDataModel> =
        flow {
            val errorDialogDataModel = errorCommonRepository.getDialogData()
            emit(errorDialogDataModel)
        }
}
