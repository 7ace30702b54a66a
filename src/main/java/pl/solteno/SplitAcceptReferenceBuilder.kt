package pl.solteno

import com.calnono.one.pl.data.remote.solteno.dto.SplitAcceptRequestDto

/** Builds the acceptance reference for a split payment acceptance request. */
interface SplitAcceptReferenceBuilder {

    /**
     * Concatenates the debit and credit account numbers, the amount and the
     * username.
     */
    fun buildAcceptanceReference(dto: SplitAcceptRequestDto, username: String): String
}
