/*
 * Backs the limits-preview contact bottom sheet. On creation it fetches a base-URL value into
 * contactValue. On each contact-button click it builds a contact request from the chosen
 * ContactType and that value, asks for an encrypted context, and emits OpenZensaBex with it.
 * Failures from either use case are mapped to a GlobalErrorType and emitted as ShowError on the
 * same events flow. Both pipelines run in viewModelScope, so they stop when the view model is
 * cleared.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.quadazo.domain.usecase.GetZensaBexEncryptedContextUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetZensaBexServicesBaseUrlUseCase
import com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet.model.ContactType
import com.squareup.anvil.annotations.ContributesMultibinding
import contactentry.ContactEntryFactory
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import limits.errors.QuadaZoErrorMapper
import app.core.result.Result2 as Result

/**
 * Anvil contributes this class to the app-scope ViewModel multibinding, so it is obtained through
 * that binding rather than built directly.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LimitsPreviewContactBottomSheetViewModel(
    private val getZensaBexEncryptedContextUseCase: GetZensaBexEncryptedContextUseCase,
    private val getZensaBexServicesBaseUrlUseCase: GetZensaBexServicesBaseUrlUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val contactModelMapper: ContactEntryFactory,
    private val quadaZoErrorMapper: QuadaZoErrorMapper
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * This flow has no replay and no buffer. An event emitted while nothing collects is dropped,
     * and emit suspends until the current collectors take it.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()
    val events = mutableEvents.asSharedFlow()
    /**
     * This keeps its initial value until the base-URL request succeeds. A click before then builds
     * the contact request with that initial value.
     */
    private var contactValue: String = ""

    // region events
    sealed class UiEvent

    data class OpenZensaBex(val context: String) : UiEvent()
    data class ShowError(val error: GlobalErrorType) : UiEvent()

    // endregion

    init {
        initZensaBexServicesBaseUrl()
    }

    private fun initZensaBexServicesBaseUrl() {
        getZensaBexServicesBaseUrlUseCase.safePrepare()
            .onEach { result ->
                if (result is Result.Success) {
                    // Results that are neither Success nor Failure are ignored, both here and in
                    // onContactButtonClicked.
                    contactValue = result.data
                }
                if (result is Result.Failure) {
                    val error = result.error
                    mutableEvents.emit(ShowError(quadaZoErrorMapper.mapToGlobalErrorType(error)))
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Every click starts its own collection, so repeated clicks can emit several OpenZensaBex
     * or ShowError events.
     */
    fun onContactButtonClicked(contactEntry: ContactType) {
        val contactRequest = contactModelMapper.createContactRequest(contactEntry, contactValue)
        getZensaBexEncryptedContextUseCase.safePrepare(contactRequest)
            .onEach { result ->
                if (result is Result.Success) {
                    val context = result.data
                    mutableEvents.emit(OpenZensaBex(context))
                }
                if (result is Result.Failure) {
                    val error = result.error
                    mutableEvents.emit(ShowError(quadaZoErrorMapper.mapToGlobalErrorType(error)))
                }
            }.launchIn(viewModelScope)
    }
}
