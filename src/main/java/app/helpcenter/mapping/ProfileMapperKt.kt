/*
 * Maps each domain ProfileType one-to-one onto the ClientProfileDto constant of the same name; a
 * new ProfileType constant makes this fail to compile.
 */
package app.helpcenter.mapping

import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ClientProfileDto
import com.calnono.one.pl.helpcenter.domain.model.ProfileType

fun ProfileType.toClientProfileDto(): ClientProfileDto =
    when (this) {
        ProfileType.INDIVIDUAL -> ClientProfileDto.INDIVIDUAL
        ProfileType.NOT_LOGGED_IN -> ClientProfileDto.NOT_LOGGED_IN
        ProfileType.CORPORATE -> ClientProfileDto.CORPORATE
    }
