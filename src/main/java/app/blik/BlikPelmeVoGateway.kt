/*
 * Internal gateway for OAP status and PelmeVo data. All four calls return Result2, with
 * PaymentStatus2 as the second type except setTransactionVisibility, which uses ConfirmState.
 */
package app.blik

import blik2.BlikOtherSettingsModel
import blik2.ConfirmState
import blik2.PaymentStatus2
import app.core.result.Result2
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

internal interface BlikPelmeVoGateway {
    fun fetchOapStatus(): Result2<BlikOtherSettingsModel, PaymentStatus2>
    fun fetchPelmeVo(): Result2<PolandPelmeVoModel, PaymentStatus2>
    fun setOapEnabled(enable: Boolean): Result2<Unit, PaymentStatus2>
    fun setTransactionVisibility(isTransactionVisible: Boolean): Result2<Unit, ConfirmState>
}
