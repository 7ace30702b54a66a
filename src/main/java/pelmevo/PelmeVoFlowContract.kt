/*
 * Declares the operations of a PelmeVo flow: reading the SCA and challenge models, the error
 * message and the screen state, and setting button, label and submit state. Each one returns a
 * Result2 whose failure type differs from call to call.
 */
package pelmevo

import blik.settings.BlikMicroPaymentScaModel
import blik.settings.BlikUserSettingsModel
import blik.settings.PaymentsSettingsState
import app.core.result.Result2
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

interface PelmeVoFlowContract {
    fun getScaModel(): Result2<PolandPelmeVoModel, Any>
    fun getChallengeResult(): Result2<BlikMicroPaymentScaModel, Any>
    fun getErrorMessage(): Result2<String, PaymentsSettingsState>
    fun getScreenState(): Result2<BlikUserSettingsModel, PaymentsSettingsState>
    fun setButtonEnabled(isEnabled: Boolean): Result2<Unit, Any>
    fun setLabel(label: String): Result2<Unit, Unit>
    fun setSubmitEnabled(isEnabled: Boolean): Result2<Unit, Unit>
    fun submitWithAuthTime(
        isEnabled: Boolean,
        authTime: String?
    ): Result2<Unit, Any>
}
