package serialization

import kotlinx.serialization.json.Json

/**
 * Holds the Json format that stored values are encoded with and decoded from.
 */
object AmountAndRecipientAction {
    val json: Json = Json
}
