/*
 * Builds the PSP alias update request, sending a null authorization code as an empty string and
 * the account number unchanged.
 */
package app.blik.mapper

import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikUpdatePspAliasRequestDto

class BlikUpdatePspAliasMapper {
    fun toRequest(accountNumber: String, authorizationCode: String?) =
        BlikUpdatePspAliasRequestDto(
            accountNumber = accountNumber,
            authorizationCode = authorizationCode ?: ""
        )
}
