/*
 * Wraps a login id into the DTO for the BLIK before-login request.
 */
package app.blik.mapper

import com.calnono.one.pl.data.remote.blik.dto.BlikBeforeLoginDto

class BlikBeforeLoginMapper {
    fun toRequest(loginId: String): BlikBeforeLoginDto {
        return BlikBeforeLoginDto(
            loginId = loginId
        )
    }
}
