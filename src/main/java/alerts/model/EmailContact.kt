package alerts.model

/**
 * The e-mail contact point alerts are sent to.
 */
data class EmailContact(val emailAddress: String)
