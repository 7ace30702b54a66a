/*
 * Runs the change-linked-account set-up flow and shares its results through a Store. preSetUp
 * calls the pre-set-up use case and writes the returned loans into a wrapper kept in the Store. It
 * then either emits a success event or passes the preselected loan to setUp. setUp calls the
 * set-up use case, fills in the wrapper's selected account, alias and loans, and emits loading,
 * success and error events. The apply methods change nothing when the Store gives null for the
 * wrapper's key.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose

import app.store.Store
import app.store.StoreHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.changeaccount.PreSetUpValviTixUseCase
import com.calnono.one.loans.domain.usecase.operative.changeaccount.SetUpValviTixUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import injection.config.AppScope
import wrapper.ChangeLinkedAccountInfoWrapper
import app.loan2.LoanOperativeModel
import sca.changeaccount.ValviTixPreSetUpModel
import sca.changeaccount.ValviTixSetUpModel

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class ValviTixSharedComposeViewModel(
    private val errorMapper: GlobalErrorMapper,
    private val setUpUseCase: SetUpValviTixUseCase,
    private val preSetUpUseCase: PreSetUpValviTixUseCase,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store
        get() = sharedDataInterface

    /**
     * There is no replay and no buffer. An event emitted while nobody collects is lost, and emit
     * suspends the use-case flow until every current collector has received the event.
     */
    private val mutableEvents = MutableSharedFlow<ValviTixEvent>()
    val eventFlow = mutableEvents.asSharedFlow()

    private val infoWrapperDelegate = InfoWrapperDelegate()
    /**
     * Each read or write goes through the delegate to the Store, so the object is not cached here
     * and other holders of the same Store see the same wrapper.
     */
    internal var infoWrapper: ChangeLinkedAccountInfoWrapper? by infoWrapperDelegate

    private fun applyPreSetUpModel(preSetUpModel: ValviTixPreSetUpModel) {
        infoWrapper?.accounts = preSetUpModel.loansList
    }

    private fun applySetUpModel(setUpModel: ValviTixSetUpModel) {
        infoWrapper?.apply {
            selectedAccount = setUpModel.originLoanModel
            loanAlias = setUpModel.loanDetailModel.loanAlias
            loans = setUpModel.validAccounts
            // read but not used; the optional info is always cleared
            setUpModel.confirmationViewConfigModel
            optionalInfo = null
        }
    }

    /**
     * When the flag is true, the success event carries the pre-set-up's SCA configuration. When it
     * is false, the flow continues into setUp, and nothing is emitted if no loan is preselected.
     * Unlike setUp, this flow emits no loading events and has no catch stage.
     */
    fun preSetUp(selectionStepCondition: Boolean) {
        preSetUpUseCase.safePrepare()
            .onEach { result ->
                result.onSuccess {
                    applyPreSetUpModel(it)
                    if (selectionStepCondition) { //selectionStep true
                        mutableEvents.emit(
                            ValviTixEvent.OkSetUpEvent(
                                scaConfiguration = it.scaConfiguration
                            )
                        )
                    } else {
                        // setUp launches its own coroutine, so its loading and result events come
                        // from a separate collection.
                        it.selectedLoan?.let { selectedLoan -> setUp(selectedLoan) }
                    }
                }
                // A failed Result becomes an ErrorEvent carrying the raw throwable, without going
                // through the error mapper.
                result.onFailure {
                    mutableEvents.emit(
                        ValviTixEvent.ErrorEvent(
                            it
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun setUp(loanModel: LoanOperativeModel) {
        setUpUseCase.safePrepare(SetUpValviTixUseCase.Input(loanModel))
            .onEach { result ->
                result.onSuccess {
                    applySetUpModel(it)
                    mutableEvents.emit(ValviTixEvent.OkSetUpEvent(it.scaConfiguration))
                }
                result.onFailure {
                    mutableEvents.emit(
                        ValviTixEvent.ErrorEvent(
                            it
                        )
                    )
                }
            }
            .onStart {
                mutableEvents.emit(ValviTixEvent.LoadingEvent(true))
            }
            .onCompletion {
                mutableEvents.emit(ValviTixEvent.LoadingEvent(false))
            }
            .catch {
                mutableEvents.emit(ValviTixEvent.GlobalErrorEvent(errorMapper.map(it)))
            }
            .launchIn(viewModelScope)
    }

    internal class InfoWrapperDelegate :
        ReadWriteProperty<StoreHolder, ChangeLinkedAccountInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): ChangeLinkedAccountInfoWrapper? {
            // canonicalName is null for local or anonymous classes, hence the fallback to name.
            // The getter and setter must build the key the same way, or writes would not be found
            // by reads.
            return thisRef.store[ChangeLinkedAccountInfoWrapper::class.java.canonicalName
                ?: ChangeLinkedAccountInfoWrapper::class.java.name]
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ChangeLinkedAccountInfoWrapper?
        ) {
            thisRef.store.put(
                ChangeLinkedAccountInfoWrapper::class.java.canonicalName
                    ?: ChangeLinkedAccountInfoWrapper::class.java.name, value
            )
        }
    }
}
