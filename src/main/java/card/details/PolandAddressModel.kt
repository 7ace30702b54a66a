/*
 * Holds a postal address whose fields are all optional. Name, country code, country and voivodShip
 * stay private, leaving the rest readable.
 */
package card.details

data class PolandAddressModel(
    private val name: String? = null,
    val city: String? = null,
    val street: String? = null,
    val propertyNo: String? = null,
    val zip: String? = null,
    private val countryCode: String? = null,
    val countryCodeISO: String? = null,
    private val country: String? = null,
    private val voivodShip: String? = null
)
