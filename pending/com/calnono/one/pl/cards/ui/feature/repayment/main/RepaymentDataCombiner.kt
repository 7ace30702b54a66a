/*
 * Produces a new PolandSolmeTraMainViewState by copying the view model's current UI state and
 * filling in the card, account, repayment and date fields from the selection, plus the loaded
 * lists. The view model's validity check drives both the warning flag and the next button. The
 * list results are unwrapped with getOrThrow, so a failed accounts, cards or options result ends
 * the call with an exception instead of a state.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import app.core.result.Result2 as Result
import app.core.result.getOrNull
import app.core.result.getOrThrow
import app.validation.Validatable
import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import cards.repayment.model.SolmeTraSelectionModel
import cards.repayment.model.RepaymentOptionModel
import cards.repayment.model.RepaymentStep
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import java.math.BigDecimal

// Builds the screen state from the current selection and the loaded accounts, options and cards.
class RepaymentDataCombiner(
    private val model: PolandSolmeTraMainViewModel,
    private val selection: SolmeTraSelectionModel,
) {
    suspend operator fun invoke(
        accounts: Result<List<SolmeTraAccountModel>, RepaymentStep>,
        isCardSelectionEnabled: Boolean,
        options: Result<List<RepaymentOptionModel>, RepaymentStep>,
        cards: Result<List<SolmeTraCardModel>, RepaymentStep>,
        showAutoRepaymentAlert: Boolean
    ): PolandSolmeTraMainViewState {
        // This is computed once and used for both showWarning and isNextButtonEnabled, so an
        // invalid selection always shows the warning and always disables the button.
        val isSelectionValid = model.isSelectionValid(selection)

        if (isCardSelectionEnabled) {
            model.eventChannel.send(RepaymentEvent.ShowCardSelection)
        }
        return model.mutableUiState.value.copy(
            isLoading = false,
            card = CardData(
                id = selection.card.virtualPan,
                name = selection.card.name,
                number = selection.card.maskedPan,
                disposed = selection.card.disposedAmount,
                isCardSelectionEnabled = isCardSelectionEnabled,
                cashAccountNumber = selection.card.relatedAccount.number
            ),
            account = AccountData(
                id = selection.account.id,
                name = selection.account.name,
                number = "* ${selection.account.number.takeLast(4)}",
                funds = selection.account.availableFunds,
                hasMultipleAccounts = model.hasMultipleAccounts(accounts.getOrNull())
            ),
            repaymentData = RepaymentTypeData(
                type = PolandSolmeTraMainViewModel.toRepaymentType(selection.payment.type),
                amount = Validatable(
                    value = selection.payment.amount,
                    isInputValid = model.isZeroAmountValidFor(selection.payment.amount.value)
                ),
            ),
            date = selection.date,
            showWarning = isSelectionValid.not(),
            isNextButtonEnabled = isSelectionValid && selection.payment.amount.value > BigDecimal.ZERO,
            accounts = accounts.getOrThrow(),
            cards = cards.getOrThrow(),
            isCalendarVisible = selection.payment.type != SolmeTraTypeModel.OTHER,
            showAutoRepaymentAlert = showAutoRepaymentAlert,
            options = options.getOrThrow(),
        )
    }
}
