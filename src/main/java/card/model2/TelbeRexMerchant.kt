/*
 * Holds an optional image URL, name, address, coordinates and type code; only typecode has a
 * default, which is null.
 */
package card.model2

data class TelbeRexMerchant(
    val imageUrl: String?,
    val name: String?,
    val fullAddress: String?,
    val latitude: Double?,
    val longitude: Double?,
    val typecode: String? = null
)
