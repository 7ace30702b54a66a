/*
 * Exposes the send-money dialog options as LiveData by turning each result of the options use case
 * into a SendMoneyOptionsState. Anvil binds the view model into the app-scoped ViewModel
 * multibinding.
 */
package com.calnono.one.sendmoney.ui.feature.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.sendmoney.domain.usecase.options.GetSendMoneyDialogOptionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class SendMoneyOptionsViewModel(
    private val dialogOptionsUseCase: GetSendMoneyDialogOptionsUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
) : ViewModel() {

    /**
     * Each call builds a new LiveData, and the use case flow is collected only while that LiveData
     * has an active observer, within viewModelScope's context. A successful result carries its
     * data list as the options, while a failure becomes DismissedState.
     */
    fun getDialogOptions(): LiveData<SendMoneyOptionsState> =
        dialogOptionsUseCase.prepare(Unit)
            .transform { result ->
                when (result) {
                    is Result2.Success -> emit(
                        SendMoneyOptionsState.Success(
                            options = result.data,
                        )
                    )

                    is Result2.Failure -> emit(SendMoneyOptionsState.DismissedState)
                }
            }
            // Errors are only passed to the mapper; nothing is emitted for them
            .catch { outError -> globalErrorMapper.map(outError) }
            .asLiveData(viewModelScope.coroutineContext)
}
