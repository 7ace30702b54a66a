package accounts

/**
 * What an account item reports to the accounts home: a plain tap, or a tap on the total-balance info.
 */
sealed interface AccountEvent {
    data object Default : AccountEvent
    data object ShowTotalBalanceInfo : AccountEvent
}
