package kyc

/**
 * One row of the confirm-data step: the translated label (or the raw key) and its value.
 */
data class ClientData(
	val dataLabel: String,
	val dataValue: String
)
