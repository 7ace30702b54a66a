/*
 * One contact row in the topup list; contactTrusted defaults to false.
 */
package topup.contact

data class TopupContactDataItem(
    val initials: String,
    val name: String,
    val phoneNumber: String,
    val contactTrusted: Boolean = false,
) : TopupContactItem
