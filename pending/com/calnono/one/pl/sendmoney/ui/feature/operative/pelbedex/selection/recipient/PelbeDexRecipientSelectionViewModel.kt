/*
 * Loads the recipient accounts for a selection screen by combining two use-case flows, then
 * exposes the result as view state plus a stream of one-off actions. onStart prepares payee and
 * form-data flows through the delegated safePrepare and pairs their results. On a form success it
 * filters the payees through the account mapper and publishes them; on a form failure it sends a
 * Confirm action instead. Any exception in the chain only clears the loading flag.
 * formatAccountNumber is a separate, pure helper for displaying account numbers.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.recipient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.zus.ZusAccountMapper
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeFormDataUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.GetSmePayeesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import transfer.recipient.RecipientAction
import transfer.recipient.PelbeDexRecipientSelectionViewState
import app.core.result.getOrDefault

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class PelbeDexRecipientSelectionViewModel(
    private val recipientAccountsMapper: ZusAccountMapper,
    private val getSmePayeesUseCase: GetSmePayeesUseCase,
    private val fetchSmeFormDataUseCase: FetchSmeFormDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts from EMPTY, and every update copies the current state, so fields that aren't named in
     * an update keep their values.
     */
    private val mutableViewState = MutableStateFlow(PelbeDexRecipientSelectionViewState.EMPTY)

    val viewState: StateFlow<PelbeDexRecipientSelectionViewState> = mutableViewState

    /**
     * A default Channel has no buffer, so send suspends until a collector of actions receives the
     * value, and each action goes to only one collector.
     */
    private val actionChannel = Channel<RecipientAction>()
    val actions = actionChannel.receiveAsFlow()

    /**
     * Each call starts a new collection in viewModelScope, so calling it again runs a second load
     * alongside the first.
     */
    fun onStart() {
        val payeesFlow = getSmePayeesUseCase.safePrepare(
            input = Unit
        ).onStart {
            // Runs when the zipped flow starts collecting payees, so the loading flag turns on
            // before either request produces a result.
            mutableViewState.update { it.copy(isLoading = true) }
        }

        // zip pairs the two flows' emissions by position and completes when either flow completes,
        // so an extra emission on one side is dropped.
        val formFlow = fetchSmeFormDataUseCase.safePrepare(
            input = Unit
        )

        // Payees are only shown once the form data has loaded; a form failure emits an action instead.
        payeesFlow.zip(formFlow) { payees, form ->
            Pair(payees, form)
        }.onEach { result ->
            val (payeesResult, formResult) = result

            // A payee failure doesn't stop the screen: getOrDefault turns it into an empty list,
            // so no recipients are shown.
            formResult.onSuccess { form ->
                val payees = payeesResult.getOrDefault(emptyList())
                // The form's account type code is passed with every underscore removed, for
                // example "A_B" becomes "AB"; no account is preselected.
                val mapped = recipientAccountsMapper.mapAccounts(
                    accounts = payees,
                    defaultAccountId = null,
                    accountTypeFilter = form.accountTypeCode.replace("_", "")
                )
                mutableViewState.update { it.copy(recipientAccounts = mapped, isLoading = false) }
            }.onFailure {
                // Sending in its own coroutine means that, without a collector, only that
                // coroutine waits, while the flow keeps going.
                viewModelScope.launch { actionChannel.send(RecipientAction.Confirm) }
            }
        }.catch {
            // Catches exceptions from upstream, including the mapper, and leaves recipientAccounts
            // as it was.
            mutableViewState.update { it.copy(isLoading = false) }
        }.launchIn(viewModelScope)
    }

    // Drops the country code and groups the number as 2 + 4 + 4 + 4 + 4 + 4 + rest digits.
    fun formatAccountNumber(number: String): String {
        // replace removes every occurrence of the country code, not only a leading one. At least
        // 22 characters must remain, or substring throws. Example: "12345678901234567890123456"
        // becomes "12 3456 7890 1234 5678 9012 3456".
        return number.replace(IbanConstants.Countries.POLAND.code, "").let { iban ->
            listOf(
                iban.substring(0, 2),
                iban.substring(2, 6),
                iban.substring(6, 10),
                iban.substring(10, 14),
                iban.substring(14, 18),
                iban.substring(18, 22),
                iban.substring(22, iban.length)
            ).joinToString(separator = " ")
        }
    }
}
