/*
 * Holds the bank accounts offered for selection. getEmpty returns one shared state that has an
 * empty list.
 */
package pH

import app.accounts2.BankAccountItem

data class PelbeDexAccountSelectionViewState(
    val bankAccounts: List<BankAccountItem>
) {
    companion object {
        private val EMPTY: PelbeDexAccountSelectionViewState =
            PelbeDexAccountSelectionViewState(emptyList())

        fun getEmpty(): PelbeDexAccountSelectionViewState {
            return EMPTY
        }
    }
}
