/*
 * Gson maps the snake_case JSON keys onto these fields; each field is nullable, so an absent key
 * leaves it null.
 */
package prefix.dto

import com.google.gson.annotations.SerializedName as c_2

internal data class PrefixDTO(

    @c_2("prefix_code")
    val prefixCode: String? = null,

    @c_2("country_code")
    val countryCode: String? = null,

    @c_2("max_length")
    val maxLength: Int? = null,

    )
