package topup.contact

/**
 * Sealed, so a when over contact items must cover every implementation.
 */
internal sealed interface TopupContactItem
