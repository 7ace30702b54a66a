package torlatra

/**
 * Reads only the first vpan character. An empty vpan or any other prefix throws.
 */
class CardNetworkResolver {
    // Google Pay card network ids: 4 for Visa, 3 for Mastercard
    fun resolveNetworkId(vpan: String) =
        when (vpan.take(1)) {
            "4" -> 4
            "5", "6" -> 3
            else -> throw IllegalArgumentException("Card with $vpan is not supported")
        }
}
