/*
 * Contract for turning a charity request and a username into one reference string.
 */
package app.charity.reference

import com.calnono.one.pl.data.remote.belsafen.dto.BelsaFenRequestDto

interface CharityReferenceBuilder {
    fun buildReference(dto: BelsaFenRequestDto, username: String): String
}
