/*
 * Gson-mapped record of one movement; each property maps to the JSON key of the same name, and the
 * date is kept as an unparsed string.
 */
package financial.health

import com.google.gson.annotations.SerializedName

data class ChildrenMovementDTO(
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("category")
    var category: String,
    @SerializedName("date")
    var date: String,
    @SerializedName("isParent")
    var isParent: Boolean,
    @SerializedName("splitId")
    var splitId: String,
    @SerializedName("subCategory")
    var subCategory: String
)
