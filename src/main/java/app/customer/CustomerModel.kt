/*
 * Aggregates a customer's personal data, contact details, residential and correspondence
 * addresses, and optional contexts, using nested value types for phone, contact and address.
 */
package app.customer

/**
 * Only secondName and customerContexts have defaults, both null, so every other field must be
 * supplied.
 */
data class CustomerModel(
    val contactData: ContactDataModel,
    val address: AddressModel,
    val correspondenceAddress: AddressModel,
    val marketingSegment: String?,
    val cif: Long,
    val firstName: String,
    val secondName: String? = null,
    val lastName: String,
    val dateOfBirth: String,
    val pesel: String,
    val citizenship: String,
    val smsTokenNo: String,
    val customerContexts: List<CustomerContextModel>? = null
) {
    data class ContactDataModel(
        val phoneNo: PhoneModel,
        val email: String
    )

    data class PhoneModel(
        val prefix: String,
        val number: String
    )

    data class AddressModel(
        val name: String,
        val city: String,
        val street: String,
        val propertyNo: String,
        val zip: String,
        val countryCode: String,
        val countryCodeISO: String,
        val country: String,
        val voivodship: String
    )
}
