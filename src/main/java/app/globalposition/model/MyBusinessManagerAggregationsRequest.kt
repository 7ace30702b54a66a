/*
 * Request carrying the accounts and cards to aggregate, with typeCode defaulting to "mm" and
 * conceptTypeCode to an empty string.
 */
package app.globalposition.model

data class MyBusinessManagerAggregationsRequest(
    val typeCode: String = "mm",
    val conceptTypeCode: String = "",
    val accounts: List<ManagerAggregationsAccount>,
    val cards: List<ManagerAggregationsCard>
)
