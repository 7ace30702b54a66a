/*
 * Supplies offers per location and a list of tips. It also checks an old and a new magic value,
 * with each check giving either a ScaScenarioModel or a MagicError.
 */
package app.magic

import app.core.result.Result2
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaTipModel
import com.calnono.one.domain.model.sca.ScaScenarioModel

interface GartaZaProvider {

    /**
     * The return type is nullable, so callers must handle a location that has no offer.
     */
    fun getOffer(location: GartaZaLocation): Offer?

    fun getGartaZaTips(): List<GartaZaTipModel>

    fun checkCurrentMagic(oldMagic: String,
                          newMagic: String): Result2<ScaScenarioModel, MagicError> {
        TODO("Not implemented yet")
    }

    fun checkNewMagic(
        oldMagic: String,
        newMagic: String
    ): Result2<ScaScenarioModel, MagicError>
}
