package markers

/**
 * Marks the enums that name a kind of transfer, so their values are accepted wherever a transfer
 * type is.
 */
interface TransferTypeMarker
