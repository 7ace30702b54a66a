package app.repayment

import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import com.calnono.one.pl.cards.ui.feature.repayment.main.AccountData
import com.calnono.one.pl.cards.ui.feature.repayment.main.CardData

class RepaymentMapper {

    /**
     * maskedNumber is "* " plus the last four characters of number, e.g. "12345678" gives "* 5678". A
     * number shorter than four characters is kept whole.
     */
    fun mapAccount(selectedAccountItem: SolmeTraAccountModel, isAccountSelectionEnabled: Boolean): AccountData {
        return AccountData(
            accountId = selectedAccountItem.id,
            accountName = selectedAccountItem.name,
            // Only the last four digits of the account number are shown
            maskedNumber = "* ${selectedAccountItem.number.takeLast(4)}",
            availableFunds = selectedAccountItem.availableFunds,
            accountSelectionEnabled = isAccountSelectionEnabled
        )
    }

    /**
     * selectedCardVpan takes the virtual PAN. relatedAccountNumber keeps the full related account number,
     * unlike mapAccount.
     */
    fun mapCard(selectedCardModel: SolmeTraCardModel, isCardSelectionEnabled: Boolean): CardData {
        return CardData(
            selectedCardVpan = selectedCardModel.virtualPan,
            selectedCardName = selectedCardModel.name,
            maskedPan = selectedCardModel.maskedPan,
            disposedAmount = selectedCardModel.disposedAmount,
            cardSelectionEnabled = isCardSelectionEnabled,
            relatedAccountNumber = selectedCardModel.relatedAccount.number,
        )
    }
}
