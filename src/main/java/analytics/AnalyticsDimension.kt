package analytics

/**
 * Implemented by each analytics dimension (a parameter value sent with an event); value is the only
 * required member.
 */
interface AnalyticsDimension {
    val value: String
}
