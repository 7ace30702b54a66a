package blik2

/**
 * Single-case sealed class; EvtaRelExpired is an object, so compare by identity.
 */
sealed class EvtaRelState {
    object EvtaRelExpired : EvtaRelState()
}
