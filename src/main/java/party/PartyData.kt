/*
 * Groups a party's optional public id and display name with a required role.
 */
package party

import com.zennotor.vcc.android.rest.PartyRole

data class PartyData (
    val partyPublicId: String?,
    val displayName: String?,
    val role: PartyRole
)
