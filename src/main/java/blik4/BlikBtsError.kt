/*
 * Result of BlikBtsErrorMapper.map: the source status code plus its parsed entries.
 */
package blik4

data class BlikBtsError(
    val statusCode: Int,
    val errors: List<BlikBtsErrorEntry>
)
