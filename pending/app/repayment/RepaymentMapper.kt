package app.repayment

import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import com.calnono.one.pl.cards.ui.feature.repayment.main.AccountData
import com.calnono.one.pl.cards.ui.feature.repayment.main.CardData

class RepaymentMapper {

    /**
     * iban is "* " plus the last four characters of number, e.g. "12345678" gives "* 5678". A
     * number shorter than four characters is kept whole.
     */
    fun mapAccount(selectedAccountItem: SolmeTraAccountModel, isAccountSelectionEnabled: Boolean): AccountData {
        return AccountData(
            accountId = selectedAccountItem.id,
            name = selectedAccountItem.name,
            // Only the last four digits of the account number are shown
            iban = "* ${selectedAccountItem.number.takeLast(4)}",
            availableFunds = selectedAccountItem.availableFunds,
            shouldDisplaySelectionIcon = isAccountSelectionEnabled
        )
    }

    /**
     * cardId takes the virtual PAN. relatedAccountIban keeps the full related account number,
     * unlike mapAccount.
     */
    fun mapCard(selectedCardModel: SolmeTraCardModel, isCardSelectionEnabled: Boolean): CardData {
        return CardData(
            cardId = selectedCardModel.virtualPan,
            name = selectedCardModel.name,
            maskedPan = selectedCardModel.maskedPan,
            disposedAmount = selectedCardModel.disposedAmount,
            shouldDisplaySelectionIcon = isCardSelectionEnabled,
            relatedAccountIban = selectedCardModel.relatedAccount.number,
        )
    }
}
