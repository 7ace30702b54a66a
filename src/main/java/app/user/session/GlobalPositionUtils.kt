/*
 * Joins the user data's person type and code, or returns an empty string when there is no user
 * data.
 */
package app.user.session

import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO

fun GlobalPositionDTO.getClientIdentifier() : String {
    return userDataDTO?.let { it.clientPersonType + it.clientPersonCode }.orEmpty()
}
