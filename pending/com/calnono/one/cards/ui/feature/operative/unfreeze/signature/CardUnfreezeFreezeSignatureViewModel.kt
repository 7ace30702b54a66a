/*
 * Validates a freeze or unfreeze signature for a card and tells the screen what to do next through
 * one-shot events. The freeze type comes from a CardUnfreezeFreezeInfoWrapper kept in the injected
 * Store, so that wrapper must be stored, with a freezeType, before validateSignature is called;
 * otherwise the call does nothing. The use case runs through safePrepare, which comes from the
 * delegated SafeFlowUseCaseDelegate. Each result becomes a ViewEvent sent on a channel that the
 * screen collects through eventFlow.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.tracker.CardsTracker
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.resources5.LocalizedStrings as StringLoader
import app.store.Store
import app.store.StoreHolder
import cards.operative.NorviVanError
import com.calnono.one.cards.domain.usecase.operative.unfreeze.ValidateSignatureUseCase
import com.calnono.one.cards.ui.feature.operative.unfreeze.CardUnfreezeFreezeInfoWrapper
import com.calnono.one.cards.ui.feature.operative.unfreeze.UnfreezeToastHost
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, so it is reached through that
 * map rather than by its own type.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class CardUnfreezeFreezeSignatureViewModel(
    private val signatureUseCase: ValidateSignatureUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val sharedDataInterface: Store,
    private val stringLoader: StringLoader,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val cardsTracker: CardsTracker
) : ViewModel(), StoreHolder, UnfreezeToastHost, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Channel() is a rendezvous channel with no buffer, so each send suspends the result flow
     * until the screen receives the event.
     */
    private val eventChannel = Channel<ViewEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, so two collectors would split the
     * events between them.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    // Kept in the shared data under the wrapper's canonical class name, or its binary name when there is none
    var wrapperInfo: CardUnfreezeFreezeInfoWrapper? by object : ReadWriteProperty<StoreHolder, CardUnfreezeFreezeInfoWrapper?> {
        // Goes through thisRef's Store, so it works for any StoreHolder; a stored value of another
        // type makes the nullable cast throw ClassCastException.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardUnfreezeFreezeInfoWrapper? {
            val canonicalName = CardUnfreezeFreezeInfoWrapper::class.java.canonicalName
            return thisRef.getStore().get(
                canonicalName ?: CardUnfreezeFreezeInfoWrapper::class.java.name
            ) as CardUnfreezeFreezeInfoWrapper?
        }

        // The same key as in getValue is used, so a value written here is the one read back; null
        // is passed to put unchanged.
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: CardUnfreezeFreezeInfoWrapper?) {
            val canonicalName = CardUnfreezeFreezeInfoWrapper::class.java.canonicalName
            thisRef.getStore().put(canonicalName ?: CardUnfreezeFreezeInfoWrapper::class.java.name, value)
        }
    }

    /**
     * The wrapperInfo delegate reaches the injected Store through this override.
     */
    override fun getStore(): Store = sharedDataInterface

    override fun getStringLoader(): StringLoader = stringLoader

    override fun getCardsTracker(): CardsTracker = cardsTracker

    /**
     * Reads through to the delegate on every access instead of keeping its own copy.
     */
    override val globalErrorManager: GlobalErrorManager
        get() = safeFlowUseCaseDelegate.globalErrorManager

    /**
     * Takes the signature, for example ["1","2"], wraps it in SignatureScaRequestModel and
     * validates it with the stored freeze type; each call starts a new collection in
     * viewModelScope, which ends when the ViewModel is cleared.
     */
    fun validateSignature(signature: List<String>) {
        wrapperInfo?.let { info ->
            info.freezeType?.let { type ->
                signatureUseCase
                    .safePrepare(
                        ValidateSignatureUseCase.ValidateSignatureInput(
                            type = type,
                            signatureScaRequest = SignatureScaRequestModel(signature)
                        )
                    )
                    .onStart { loadingViewModelManager.showWithOpacity() }
                    .onEach { result ->
                        when (result) {
                            is Result.Success -> {
                                // The toast is shown before NextStep is sent, and the empty lambda
                                // passes no follow-up action.
                                showToast(type) {}
                                eventChannel.send(ViewEvent.NextStep)
                            }

                            is Result.Failure -> {
                                // An ScaError keeps its model, message and code for the screen;
                                // any other failure collapses into GlobalError with no detail.
                                val newEvent = when (val error = result.error) {
                                    is NorviVanError.ScaError -> {
                                        ViewEvent.SignatureError(error.scaErrorModel, error.errorMessage, error.code)
                                    }

                                    else -> ViewEvent.GlobalError
                                }
                                eventChannel.send(newEvent)
                            }
                        }
                    }.catch {
                        // Catches only exceptions thrown upstream, from safePrepare, onStart or
                        // onEach; the flow then ends and no event is sent.
                        loadingViewModelManager.showDelay()
                    }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * The closed set of outcomes the screen has to handle from eventFlow.
     */
    sealed class ViewEvent {
        data class SignatureError(
            val type: ScaErrorModel,
            val description: String?,
            val code: String?,
        ) : ViewEvent()

        /**
         * Sent only after a successful validation, once the toast has been requested.
         */
        data object NextStep : ViewEvent()

        /**
         * Carries no data; it is used for every failure that is not an ScaError.
         */
        data object GlobalError : ViewEvent()
    }
}
