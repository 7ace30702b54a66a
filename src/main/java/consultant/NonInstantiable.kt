package consultant

/**
 * Sealed base type for the data attached to an outbound chat message.
 */
sealed class NonInstantiable
