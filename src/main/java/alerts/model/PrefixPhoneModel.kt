package alerts.model

/**
 * Phone prefix details where every field is optional and defaults to null.
 */
data class PrefixPhoneModel(
    val prefixCode: String? = null,
    val countryCode: String? = null,
    val maxLength: Int? = null,
    val internationalCode: String? = null
)
