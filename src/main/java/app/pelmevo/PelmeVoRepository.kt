/*
 * Data access for strong customer authentication. requestSca and getAuthMethods return Result2
 * values with MenuVariant as the second type argument, while confirmSca returns nothing.
 */
package app.pelmevo

import app.core.result.Result2 as Result
import app.pin.PinBiometricsChallengeModel
import app.variant.MenuVariant
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import login.pin.PinData

interface PelmeVoRepository {

    fun requestSca(model: PinBiometricsChallengeModel): Result<Unit, MenuVariant>
    fun confirmSca(pelmeVoModel: PolandPelmeVoModel)

    fun getAuthMethods(): Result<List<PinData>, MenuVariant>

}
