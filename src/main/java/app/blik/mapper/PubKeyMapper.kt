/*
 * Copies the modulus and exponent of the server public-key DTO into the checks public-key model,
 * field for field.
 */
package app.blik.mapper

import blik2.BlikCheckPublicKeyModel
import com.calnono.one.pl.data.remote.login.dto.PubKeyDTO

class PubKeyMapper {

    fun map(dto: PubKeyDTO): BlikCheckPublicKeyModel {
        return BlikCheckPublicKeyModel(
                modulus = dto.modulus,
                exponent = dto.exponent
        )
    }
}
