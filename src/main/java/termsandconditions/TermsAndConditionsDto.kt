/*
 * Holds the terms and conditions fields read by Gson, with value equality over version, title and
 * description.
 */
package termsandconditions

import com.google.gson.annotations.SerializedName

class TermsAndConditionsDto(
    @SerializedName("version") val version: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsAndConditionsDto) return false

        if (version != other.version) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Nulls hash to 0 and each step multiplies by 31, so equal objects always share a hash. For
     * example, version 1 with both strings null gives 31 and then 961.
     */
    override fun hashCode(): Int {
        var result = version?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TermsAndConditionsDTO(version=$version, title=$title, description=$description)"
    }
}
