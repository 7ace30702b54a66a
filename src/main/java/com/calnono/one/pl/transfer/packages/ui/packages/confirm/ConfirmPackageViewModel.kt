/*
 * Drives the confirm step for signing a package batch. The UI calls initView and then
 * signPackageButtonClicked, which checks the selected sign info and the item's challenge. It then
 * either asks for an OAP authorization id right away or signs the package first through
 * signSendPackageUseCase, which in turn leads to the authorization request or the final confirm.
 * Each use-case flow emits Loading when it starts, then Success, Empty, Cancelled or Error into
 * the shared stateFlow. One-off UI actions go through eventChannel, and every flow is collected in
 * viewModelScope.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.confirm

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.pellatia.PackageBatchSignInfoModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.usecase.FinishSignSendPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetOapAuthorizationIdPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SignSendPackageUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import transfer.packages5.OapAuthorizationIdPackageModel as OapAuthorizationPackage
import transfer.packages5.PackageError
import transfer.packages5.SignSendPackageModel as SignSendPackage

/**
 * Contributed by Anvil as a ViewModel multibinding in AppScope, and implements
 * SafeFlowUseCaseDelegate by forwarding to the injected instance.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class ConfirmPackageViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val signSendPackageUseCase: SignSendPackageUseCase,
    private val finishSignSendPackageUseCase: FinishSignSendPackageUseCase,
    private val getOapAuthorizationIdPackageUseCase: GetOapAuthorizationIdPackageUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object

    // Backing field
    private val stateFlow = MutableStateFlow<ConfirmPackageState>(ConfirmPackageState.ConfirmPackageStateLoading)

    // Exposes only the read-only StateFlow interface
    val uiState: StateFlow<ConfirmPackageState> = stateFlow.asStateFlow()

    /**
     * A default Channel() has no buffer, so send suspends until the collector of eventFlow
     * receives the event.
     */
    private val eventChannel = Channel<ConfirmPackageAction>()

    /**
     * receiveAsFlow consumes each event once, so only one collector gets it. The StateFlow, in
     * contrast, replays its latest value.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Fallback error passed as onGenericError to all three use cases.
     */
    private suspend fun emitDefaultError() {
        stateFlow.emit(ConfirmPackageState.Error(PackageErrorWithType.create()))
    }

    /**
     * Sends in a new coroutine because send can suspend, so callers that are not suspend functions
     * return at once.
     */
    private fun sendEvent(event: ConfirmPackageAction) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * A null info and a requested-operation transaction count of 0 both count as no selection,
     * while a count of 3, for example, passes.
     */
    private fun hasSelectedSignInfo(selectedSignInfo: PackageBatchSignInfoModel?): Boolean {
        return selectedSignInfo != null
                && selectedSignInfo.batchSignInfoForOperation.transactionCountForRequestedOperation != 0
    }

    /**
     * Fixed error tagged with the SIGN_PACKAGE context, emitted when signing is attempted without
     * usable sign info.
     */
    private fun buildOapError() = PackageErrorWithType(
        packageErrorContext = PackageErrorTypeModel.SIGN_PACKAGE,
        errorCode1 = 11,
        errorCode2 = 15,
        httpCode = "510"
    )

    /**
     * True only when the status is CHALLGEN_DONE and the challenge is not the literal "00000000".
     * In that case signing is skipped and the existing challenge goes straight to authorization.
     */
    private fun isChallengeGenerated(selraRioItem: SelraRioItemModel): Boolean {
        return selraRioItem.status == PackagesStatusModel.CHALLGEN_DONE
                && selraRioItem.challenge != "00000000"
    }

    /**
     * Uses the same selection test as the sign button to tell the UI whether to attach or detach
     * the package-list transaction listener.
     */
    fun sendSignInfoEvent(selectedSignInfo: PackageBatchSignInfoModel?) {
        if (hasSelectedSignInfo(selectedSignInfo)) {
            sendEvent(ConfirmPackageAction.SetPackageListTransactionListener)
        } else {
            sendEvent(ConfirmPackageAction.ClearPackageListTransactionListener)
        }
    }

    /**
     * Final step of the chain. signPackage passes security level 1 when high authorisation is not
     * required, and otherwise the level stays null unless the caller provides one.
     */
    fun confirmPackagesTransaction(
        signAndSend: Boolean,
        selraRioItem: SelraRioItemModel,
        batchConfirmSecurityLevel: Int? = null
    ) {
        val data = SignSendPackage(signAndSend, selraRioItem, batchConfirmSecurityLevel)

        finishSignSendPackageUseCase.safePrepare(
            input = data,
            onGenericError = { emitDefaultError() }
        ).onStart {
            stateFlow.emit(ConfirmPackageState.ConfirmPackageStateLoading)
        }.onEach { result ->
            if (result is Result.Success) {
                // On success, signAndSend true ends in Success and false ends in Empty.
                stateFlow.emit(if (signAndSend) ConfirmPackageState.ConfirmPackageStateSuccess else ConfirmPackageState.ConfirmPackageStateEmpty)
            }
            if (result is Result.Failure) {
                val error = result.error
                // Only PackageErrorState.GenericError leads to an Error state, and other failure
                // types leave the state unchanged.
                when (error) {
                    is PackageErrorState.GenericError -> {
                        stateFlow.emit(ConfirmPackageState.Error(error.errorResponse))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Moves the screen from its initial Loading state to Idle.
     */
    fun initView() {
        viewModelScope.launch {
            stateFlow.emit(ConfirmPackageState.ConfirmPackageStateIdle)
        }
    }

    /**
     * Missing sign info is checked first, so it gives the fixed OAP error even when a challenge
     * already exists. Otherwise a generated challenge leads to authorization, and anything else is
     * signed first.
     */
    fun signPackageButtonClicked(
        signAndSend: Boolean,
        highAuthorisationRequired: Boolean,
        selraRioItem: SelraRioItemModel,
        selectedSignInfo: PackageBatchSignInfoModel?
    ) {
        if (!hasSelectedSignInfo(selectedSignInfo)) {
            viewModelScope.launch {
                stateFlow.emit(ConfirmPackageState.Error(buildOapError()))
            }
        } else if (isChallengeGenerated(selraRioItem)) {
            getOapAuthorizationId(signAndSend, selraRioItem, selraRioItem.challenge)
        } else {
            signPackage(signAndSend, highAuthorisationRequired, selraRioItem)
        }
    }


    /**
     * A successful result does not change the state, which stays Loading. Instead it sends
     * AuthorizeSignOrSignAndSend with the id and the item so the UI can continue.
     */
    private fun getOapAuthorizationId(
        signAndSend: Boolean,
        selraRioItem: SelraRioItemModel,
        challenge: String
    ) {
        val data = OapAuthorizationPackage(
            isSignAndSend = signAndSend,
            selraRioItem = selraRioItem,
            challenge = challenge
        )

        getOapAuthorizationIdPackageUseCase.safePrepare(
            input = data,
            onGenericError = { emitDefaultError() }
        ).onStart {
            stateFlow.emit(ConfirmPackageState.ConfirmPackageStateLoading)
        }.onEach { result ->
            if (result is Result.Success) {
                // Called directly in the collector, so this flow waits here until the event is
                // received.
                eventChannel.send(
                    ConfirmPackageAction.AuthorizeSignOrSignAndSend(
                        result.data,
                        selraRioItem
                    )
                )
            }
            if (result is Result.Failure) {
                val error = result.error
                when (error) {
                    is PackageError.GenericError -> {
                        stateFlow.emit(ConfirmPackageState.Error(error.packageErrorWithTypeModel))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun signPackage(
        signAndSend: Boolean,
        highAuthorisationRequired: Boolean,
        selraRioItem: SelraRioItemModel
    ) {
        signSendPackageUseCase.safePrepare(
            input = SignSendPackage(signAndSend, selraRioItem),
            onGenericError = { emitDefaultError() }
        ).onStart {
            stateFlow.emit(ConfirmPackageState.ConfirmPackageStateLoading)
        }.onEach { result ->
            if (result is Result.Success) {
                val signPackage = result.data
                // The "00000000" challenge ends in Cancelled only when high authorisation is
                // required, and without that requirement the flow goes on to confirm.
                if (signPackage.challenge == "00000000" && highAuthorisationRequired) {
                    stateFlow.emit(ConfirmPackageState.ConfirmPackageStateCancelled)
                } else {
                    // Mutates the caller's item in place before passing it on, and a null hash
                    // data or hash becomes an empty string.
                    selraRioItem.transactionHash =
                        signPackage.transactionHashData?.transactionHash.orEmpty()
                    // true requests authorization with the newly returned challenge, while false
                    // confirms with level 1. Each branch starts its own collection in
                    // viewModelScope.
                    when (highAuthorisationRequired) {
                        true -> getOapAuthorizationId(
                            signAndSend,
                            selraRioItem,
                            signPackage.challenge
                        )

                        else -> confirmPackagesTransaction(
                            signAndSend,
                            selraRioItem,
                            1 // Default securityLevel for non high authorisation
                        )
                    }
                }
            }
            if (result is Result.Failure) {
                val error = result.error
                when (error) {
                    is PackageError.GenericError -> {
                        stateFlow.emit(ConfirmPackageState.Error(error.packageErrorWithTypeModel))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

}
