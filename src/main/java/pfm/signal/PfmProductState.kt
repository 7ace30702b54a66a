package pfm.signal

/**
 * Two states for the store: Idle after reset, and Active otherwise.
 */
sealed class PfmProductState {
    object Idle : PfmProductState()
    object Active : PfmProductState()
}
