package alerts.model

/**
 * The product (contract) an alert configuration is attached to, by its id.
 */
data class AlertProductInfo(val id: String)
