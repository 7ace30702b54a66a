/*
 * Request payload for confirming a PIN change; softwareTokenType may be omitted.
 */
package pin.change

data class ConfirmChangePinRequestModel(
    val newMagic: String,
    val notificationSchemaId: Int,
    val softwareTokenType: String? = null,
)
