/*
 * A plain value holding a destination country's code, name, currency and two scheme flags.
 */
package app.iban.destination

data class OneIbanDestinationCountry(
    val code: String,
    val name: String,
    val currency: String,
    val isSepa: Boolean,
    val isNrb: Boolean
)
