package topup

/**
 * The failure of fetching the GSM operators (TopupRepository.fetchItems): a single data-free
 * object, the state the topup form starts from.
 */
sealed class TopupState {
    object Initial : TopupState()
}
