package app.blik4

private val WHITESPACE_REGEX = "\\s+".toRegex()

/**
 * Gives merchant code from short name with fallback to name. Each word of code is separated by "_" symbol.
 */

fun toMerchantCode(merchantShortName: String?, merchantName: String?): String {
    // Trimming before replacing keeps edge spaces from becoming underscores: (" ", " my  shop ")
    // gives "MY_SHOP"; both blank gives "".
    return listOf(merchantShortName, merchantName)
        .firstOrNull { !it.isNullOrBlank() }
        ?.trim()
        ?.replace(WHITESPACE_REGEX, "_")
        ?.uppercase()
        .orEmpty()
}
