package security.state

/**
 * The single safe state; merge returns it only when both sides are safe.
 */
data object SecurityStateSafe : SecurityState(true)
