package alerts24.model

/**
 * The name of an account or card in the notification settings: the bank's product description
 * and the name the user gave it (empty when none), as Alerts24Mapper fills it from the service.
 */
data class Alerts24NameModel(
    val description: String,
    val userDefined: String
)
